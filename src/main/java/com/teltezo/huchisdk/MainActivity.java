/*
 * Connects a Unity game to the HuChi platform SDK (login, account binding, payment) and the HuChi
 * ad channel (rewarded video). The public methods post SDK calls to the UI thread, and results
 * come back through one SDK callback and one ad-state callback, both registered in onCreate, which
 * forward them as string messages to the Unity object ChannelSDK. A LOGIN_SUCCESS result sets
 * userid and isVisitor. Until then isVisitor returns false, and loadAd, playAd and switchAccount
 * refuse to run. Lifecycle methods pass the activity's state on to both SDKs.
 */
package com.teltezo.huchisdk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import huchi.ad.base.HuChiADBase;
import huchi.ad.base.HuChiADStateCallback;
import huchi.yd.platform.HuChiPlatform;
import huchi.yd.platform.callback.HuChiSDKCallback;
import huchi.yd.platform.common.HuChiPayInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import yd.huchi.ad.HuChiADChannel;

public class MainActivity extends UnityPlayerActivity {
    public static String CPUABI;
    public String TAG = "xcc";
    private static Uri uri;
    private String userid;
    /**
     * Meaningful only after a login; read through isVisitor(), which returns false while userid is
     * null instead of this default.
     */
    private boolean isVisitor = true;//默认
    /**
     * Dispatches on the flag string; flags not matched below are only logged.
     */
    private HuChiSDKCallback sdkCallback = new HuChiSDKCallback() {
        @Override
        public void onResult(String flag, JSONObject jsonObject, Map<String, Object> map) {

            if (flag.equals("LOGIN_SUCCESS")) {
                //登录成功
                try {
                    // userid is assigned before the other fields are read, so if a later getString
                    // throws (org.json throws on a missing key), userid stays set while Unity gets
                    // no OnGetUser and ads are not initialized.
                    userid = jsonObject.getString("user_id");
                    String token = jsonObject.getString("token");
                    String nickname = jsonObject.getString("nickname");
                    String headurl = jsonObject.getString("headurl");
                    String time = jsonObject.getString("time");
                    String sign = jsonObject.getString("sign");
                    String fb_openid = jsonObject.getString("fb_openid");
                    String google_openid = jsonObject.getString("google_openid");
                    String apple_openid = jsonObject.getString("apple_openid");

                    // 空值以"null"传给Unity
                    token = token.isEmpty() ? "null" : token;
                    nickname = nickname.isEmpty() ? "null" : nickname;
                    headurl = headurl.isEmpty() ? "null" : headurl;
                    time = time.isEmpty() ? "null" : time;
                    sign = sign.isEmpty() ? "null" : sign;
                    fb_openid = fb_openid.isEmpty() ? "null" : fb_openid;
                    google_openid = google_openid.isEmpty() ? "null" : google_openid;
                    apple_openid = apple_openid.isEmpty() ? "null" : apple_openid;

                    // 未绑定任何第三方账号即为游客
                    isVisitor = !(jsonObject.getInt("is_bind_fb") == 1 || jsonObject.getInt("is_bind_google") == 1
                            || jsonObject.getInt("is_bind_apple") == 1);

                    // Fields are joined in this fixed order; for example user_id "42", token "abc"
                    // and an empty nickname give "42|abc|null|..." after the empty-to-"null" step
                    // above.
                    String userParams = String.format("%s|%s|%s|%s|%s|%s|%s|%s|%s", userid, token, nickname, headurl, time, sign, fb_openid,
                            google_openid, apple_openid);
                    Log.d(TAG, "userId:" + userid);
                    sendUnity("OnGetUser", userParams);

                    // 初始化激励视频广告
                    HuChiADChannel.getInstance().initRewardVideoAd(MainActivity.this, "login", userid);
                } catch (Exception e) {
                    // Any parse failure is only printed, so Unity receives neither a user string
                    // nor "fail".
                    e.printStackTrace();
                }
            } else if (flag.equals("LOGIN_FAIL")) {
                //登录失败
                sendUnity("OnGetUser", "fail");
            } else if (flag.equals("LOGOUT_SUCCESS")) {
                //登出成功
                Log.d(TAG, "重登");
                // A logout leads straight into a new guest login, whose LOGIN_SUCCESS overwrites
                // userid and isVisitor.
                signIn();
            } else if (flag.equals("BIND_SUCCESS")) {
                //绑定成功
                sendUnity("OnBindAcc", "1");
            } else if (flag.equals("BIND_FAIL")) {
                //绑定失败
                sendUnity("OnBindAcc", flag);
            } else if (flag.equals("PAY_SUCCESS")) {
                //支付成功
                sendUnity("OnPay", "1");
            } else if (flag.equals("PAY_FAIL")) {
                //支付失败
                sendUnity("OnPay", "2");
            }
            Log.d("huchi", "flag =" + flag);
        }
    };
    //huchi权限
    private String[] needpermission = {};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置SDK回调
        HuChiPlatform.getInstance().setSDKCallback(sdkCallback);
        //申请权限
        List<String> permissionList = Arrays.asList(needpermission);
        // The callback is set before the platform's onCreate, so results produced during startup
        // already have a receiver.
        HuChiPlatform.getInstance().onCreate(this, permissionList);

        // 广告接入
        HuChiADChannel.getInstance().init(this);

        // 监听广告事件
        HuChiADBase.setHuChiADStateCallback(new HuChiADStateCallback() {
            @Override
            public void mIsReady(String state, String extra) {
                // OnPlayAd codes are 1 for rewarded, 2 for closed, and 3 for a failed show or (from
                // playAd) no user. Other ad states are ignored.
                switch (state) {
                    case "VideoAdReward": {
                        sendUnity("OnPlayAd", "1");
                        break;
                    }
                    case "VideoAdClosed": {
                        sendUnity("OnPlayAd", "2");
                        break;
                    }
                    case "VideoAdShowFailed": {
                        sendUnity("OnPlayAd", "3");
                        break;
                    }
                }
            }
        });
    }

    //用于返回HuChiSDK的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //huchi
        HuChiPlatform.getInstance().onActivityResult(requestCode, resultCode, data);
        // The platform sees every result first; only request code 110084 with RESULT_OK stores the
        // returned data URI, in a static shared by all instances.
        if (requestCode == 110084) {
            if (resultCode == RESULT_OK) {
                uri = data.getData();
            }
        }
    }

    //在Activity的相应声明周期中加下以下内容，用于维护HuChiSDK
    @Override
    protected void onResume() {
        super.onResume();
        HuChiPlatform.getInstance().onResume();
        // 广告接入
        HuChiADChannel.getInstance().onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 广告接入
        HuChiADChannel.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        // 广告接入
        HuChiADChannel.getInstance().onDestroy(this);
        // Ad cleanup runs before super.onDestroy tears the activity down.
        super.onDestroy();
    }

    //支付接口
    private void buyGoodsFromClient(HashMap<Object, Object> orderInfo) {
        // price, roleLevel and exchangeRate must be String values holding numbers; otherwise a
        // ClassCastException or NumberFormatException escapes from the UI-thread runnable. The
        // other fields go through String.valueOf, so a missing key becomes the text "null".
        HuChiPayInfo huchiPayInfo = new HuChiPayInfo();

        huchiPayInfo.setUserId(userid);
        huchiPayInfo.setGoodsId(String.valueOf(orderInfo.get("productId")));
        huchiPayInfo.setGoodsName(String.valueOf(orderInfo.get("productName")));
        // For example, "0.99" becomes 0.99f.
        huchiPayInfo.amount = Float.parseFloat((String) orderInfo.get("price"));
        huchiPayInfo.setGameTradeNo(String.valueOf(orderInfo.get("ext")));
        huchiPayInfo.setServerId(String.valueOf(orderInfo.get("serverId")));
        huchiPayInfo.setServerName(String.valueOf(orderInfo.get("serverName")));
        huchiPayInfo.setRoleId(String.valueOf(orderInfo.get("roleId")));
        huchiPayInfo.setRoleName(String.valueOf(orderInfo.get("roleName")));
        huchiPayInfo.setRoleLevel(Integer.parseInt((String) orderInfo.get("roleLevel")));
        huchiPayInfo.setExchangeRate(Integer.parseInt((String) orderInfo.get("exchangeRate")));
        // True only when the value prints as "1", such as "1" or Integer 1; "true" gives false.
        huchiPayInfo.setFirstCharge("1".equals(String.valueOf(orderInfo.get("firstCharge"))));

        Log.d(TAG, "doPay");
        HuChiPlatform.getInstance().dopay(this, huchiPayInfo);
    }

    public void sendUnity(String event, String message) {
        // Calls the method named by event on the Unity GameObject "ChannelSDK", passing message as
        // its single string argument.
        UnityPlayer.UnitySendMessage("ChannelSDK", event, message);
    }

    //游客登录
    public void signIn() {
        Log.d(TAG, "doLogin");
        // The guest login is started on the UI thread; its outcome arrives later as LOGIN_SUCCESS
        // or LOGIN_FAIL in sdkCallback.
        runOnUiThread(() -> {
            HuChiPlatform.getInstance().guestLogin(MainActivity.this);
        });
    }

    //退出平台
    public void signOut() {
        runOnUiThread(() -> {
        });
    }

    public boolean isVisitor() {
        // Before any login this reports false, not the field's default true.
        if (userid == null) return false;

        Log.d(TAG, "is visitor:" + (isVisitor ? "Yes" : "No"));
        return isVisitor;
    }

    public void switchAccount() {
        // The bind/switch dialog needs a logged-in user, and the refusal is only logged.
        if (userid == null) {
            Log.e(TAG, "BindOrSwitch fail:userid is null");
            return;
        }

        Log.d(TAG, "BindOrSwitch");
        runOnUiThread(() -> {
            HuChiPlatform.getInstance().showBindOrSwitch(MainActivity.this);
        });
    }

    public void bindAccount() {
        // Binding and switching open the same dialog, so the same userid check applies.
        switchAccount();
    }

    public void pay(HashMap<Object, Object> args) {
        runOnUiThread(() -> {
            buyGoodsFromClient(args);
        });
    }

    public void loadAd() {
        if (userid == null) {
            Log.e(TAG, "loadAd fail:userid is null");
            return;
        }

        runOnUiThread(() -> {
            HuChiADChannel.getInstance().loadRewardVideoAd(MainActivity.this);
        });
    }

    public void playAd() {
        if (userid == null) {
            Log.e(TAG, "playAd fail:userid is null");
            // The code "3" is sent so that Unity still gets an OnPlayAd result, while loadAd only
            // logs.
            sendUnity("OnPlayAd", "3");
            return;
        }

        runOnUiThread(() -> {
            // The reward, close or failure is reported later through the ad-state callback set in
            // onCreate.
            HuChiADChannel.getInstance().showRewardVideoAd(MainActivity.this, "playAd");
        });
    }

    public void showToastTips(String msg) {
        runOnUiThread(() -> {
            // Posted to the UI thread because a Toast must be shown from there.
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        });
    }
}
