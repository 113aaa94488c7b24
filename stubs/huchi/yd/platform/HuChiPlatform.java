// Stand-in for the platform SDK, a sign-in and billing service that can't be had here: guest
// logins are made up on the spot, the bind-or-switch dialog is a plain AlertDialog, and every
// payment answers unpaid (PAY_FAIL).
package huchi.yd.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import huchi.yd.platform.callback.HuChiSDKCallback;
import huchi.yd.platform.common.HuChiPayInfo;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class HuChiPlatform {
    private static final String TAG = "HuChiPlatform";
    private static final HuChiPlatform sInstance = new HuChiPlatform();
    private HuChiSDKCallback callback;
    private int lastUserId = 10000;

    public static HuChiPlatform getInstance() {
        return sInstance;
    }

    public void setSDKCallback(HuChiSDKCallback callback) {
        this.callback = callback;
    }

    /** The callback the game registered, for a test to hand it answers the stand-in never gives. */
    public HuChiSDKCallback getSDKCallback() {
        return callback;
    }

    public void onCreate(Activity activity, List<String> permissions) {
        Log.d(TAG, "onCreate permissions=" + permissions);
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void guestLogin(Activity activity) {
        JSONObject user = new JSONObject();
        try {
            user.put("user_id", String.valueOf(++lastUserId));
            user.put("token", UUID.randomUUID().toString());
            user.put("time", System.currentTimeMillis() / 1000);
            for (String key : new String[]{"nickname", "headurl", "sign", "fb_openid", "google_openid", "apple_openid"}) {
                user.put(key, "");
            }
            for (String key : new String[]{"is_bind_fb", "is_bind_google", "is_bind_apple"}) {
                user.put(key, 0);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onResult("LOGIN_SUCCESS", user, null);
    }

    public void showBindOrSwitch(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Account")
                .setPositiveButton("Bind", (dialog, which) -> callback.onResult("BIND_SUCCESS", null, null))
                .setNeutralButton("Switch", (dialog, which) -> callback.onResult("LOGOUT_SUCCESS", null, null))
                .setNegativeButton("Cancel", (dialog, which) -> callback.onResult("BIND_FAIL", null, null))
                .show();
    }

    public void dopay(Activity activity, HuChiPayInfo payInfo) {
        Log.d(TAG, "dopay " + payInfo);
        callback.onResult("PAY_FAIL", null, null);
    }
}
