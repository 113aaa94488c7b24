/*
 * Robolectric tests that drive MainActivity as Unity would and check what it did through the log
 * lines the stubs write. Unity messages are read under "Unity", platform calls under
 * "HuChiPlatform", ad events under "HuChiADBase" and ad SDK lifecycle under "IronSource". Each
 * test starts from a freshly set-up activity. Virtual time is moved on by idling the main looper,
 * so delayed posts such as the stub's five-second video load run at exact points. Platform answers
 * the stub never gives (login failure, bound user, paid order) are injected by calling the
 * registered callback directly.
 */
package com.teltezo.huchisdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import huchi.ad.base.HuChiADBase;
import huchi.ad.base.HuChiADStateCallback;
import huchi.yd.platform.HuChiPlatform;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startActivity() {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // onCreate and onResume have already run when each test begins; the lifecycle test relies
        // on the onResume logged here.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** The lines logged under a tag; under "Unity", what Unity was sent, as "ChannelSDK.Event: message". */
    private static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        // Items come back in the order they were logged, so last() picks the newest.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    private static String last(String tag) {
        List<String> lines = logs(tag);
        // With nothing logged under the tag this is get(-1) and throws, which fails the test.
        return lines.get(lines.size() - 1);
    }

    private static void idle(long millis) {
        // Moves the main looper's clock on and runs every post due by then; idle(5000), for
        // example, runs the stub IronSource's 5000 ms availability post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // idle(0) runs whatever the click posted without advancing the clock.
        idle(0);
    }

    private static JSONObject boundUser(String userId) throws Exception {
        // A login answer with six string fields set to "x" and the Google account bound, unlike
        // the stub's guest login, which leaves every is_bind flag 0 and the strings empty.
        JSONObject user = new JSONObject().put("user_id", userId).put("token", "tok").put("time", "1")
                .put("is_bind_fb", 0).put("is_bind_google", 1).put("is_bind_apple", 0);
        for (String key : new String[]{"nickname", "headurl", "sign", "fb_openid", "google_openid", "apple_openid"}) {
            user.put(key, "x");
        }
        return user;
    }

    @Test
    public void startRunsMyApplicationAndHandsTheManifestAppKeyToTheAdChannel() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The expected text keeps the space before "=" exactly as the ad channel logs it.
        assertTrue(logs("HuChiADChannel").contains("appKey =your_ironsource_app_key"));
    }

    @Test
    public void signInSendsNineFieldsAndLoginFailSendsFail() {
        activity.signIn();
        // Limit -1 keeps trailing empty fields; without it, empty fields at the end would be
        // dropped and the count of nine could fail.
        String[] fields = last("Unity").substring("ChannelSDK.OnGetUser: ".length()).split("\\|", -1);
        assertEquals(9, fields.length);
        // Field 0 is the same user id the activity logs under "xcc".
        assertTrue(logs("xcc").contains("userId:" + fields[0]));
        assertTrue(fields[4].matches("\\d+"));
        // The stub's guest login hands empty strings for its six string keys, yet these fields are
        // expected to reach Unity as the text "null".
        assertArrayEquals(new String[]{"null", "null"}, new String[]{fields[2], fields[3]});
        assertArrayEquals(new String[]{"null", "null", "null", "null"}, Arrays.copyOfRange(fields, 5, 9));

        // Called with null json, since the stub never answers LOGIN_FAIL itself.
        HuChiPlatform.getInstance().getSDKCallback().onResult("LOGIN_FAIL", null, null);
        assertEquals("ChannelSDK.OnGetUser: fail", last("Unity"));
    }

    @Test
    public void isVisitorFollowsTheLoginAnswer() throws Exception {
        assertFalse(activity.isVisitor());
        activity.signIn();
        assertTrue(activity.isVisitor());
        // The injected user binds one account, so isVisitor is expected to turn false again.
        HuChiPlatform.getInstance().getSDKCallback().onResult("LOGIN_SUCCESS", boundUser("7"), null);
        assertFalse(activity.isVisitor());
        assertEquals("ChannelSDK.OnGetUser: 7|tok|x|x|1|x|x|x|x", last("Unity"));
    }

    @Test
    public void bindOrSwitchNeedsAUserAndAnswersEachButton() {
        // With no user signed in, the dialog must not open and Unity must get nothing.
        activity.bindAccount();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(logs("xcc").contains("BindOrSwitch fail:userid is null"));
        assertTrue(logs("Unity").isEmpty());

        activity.signIn();
        String firstUser = last("Unity");
        activity.bindAccount();
        // The stub's Bind button answers BIND_SUCCESS, which is expected to reach Unity as "1".
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("ChannelSDK.OnBindAcc: 1", last("Unity"));

        activity.switchAccount();
        press(DialogInterface.BUTTON_NEGATIVE);
        // Cancel answers BIND_FAIL, expected to be passed on as the flag's own text.
        assertEquals("ChannelSDK.OnBindAcc: BIND_FAIL", last("Unity"));

        activity.switchAccount();
        // Switch answers LOGOUT_SUCCESS, and a new user message is expected. The stub numbers
        // guest users with a counter, so the id after it differs from firstUser's.
        press(DialogInterface.BUTTON_NEUTRAL);
        String newUser = last("Unity");
        assertTrue(newUser.startsWith("ChannelSDK.OnGetUser: "));
        assertNotEquals(firstUser.split("\\|")[0], newUser.split("\\|")[0]);
    }

    @Test
    public void payHandsTheOrderToThePlatformAndSendsTheResult() {
        activity.signIn();
        // Values arrive as strings, as Unity sends them; no goods name is given, hence
        // goodsName=null below.
        HashMap<Object, Object> order = new HashMap<>();
        order.put("productId", "gem1");
        order.put("price", "0.99");
        order.put("roleLevel", "12");
        order.put("exchangeRate", "100");
        order.put("firstCharge", "1");
        activity.pay(order);
        String payInfo = last("HuChiPlatform");
        // The log line is passed as the failure message, so a mismatch shows the whole order.
        assertTrue(payInfo, payInfo.contains("goodsId=gem1 goodsName=null amount=0.99"));
        assertTrue(payInfo, payInfo.contains("roleLevel=12 exchangeRate=100 firstCharge=true"));
        // The stub answers every order with PAY_FAIL, expected as "2"; PAY_SUCCESS is injected
        // below to check "1".
        assertEquals("ChannelSDK.OnPay: 2", last("Unity"));

        // Only "1" is expected to mean a first charge; "true" must give false.
        order.put("firstCharge", "true");
        activity.pay(order);
        assertTrue(last("HuChiPlatform").endsWith("firstCharge=false"));

        HuChiPlatform.getInstance().getSDKCallback().onResult("PAY_SUCCESS", null, null);
        assertEquals("ChannelSDK.OnPay: 1", last("Unity"));
    }

    @Test
    public void loadAdReportsTwoSecondsAfterLoginOnlyAndFailsBeforeAVideoLoads() {
        List<String> states = new ArrayList<>();
        HuChiADStateCallback unityCallback = HuChiADBase.huChiADStateCallback;
        // Wraps the callback the activity registered, so states are recorded and still reach the
        // activity's handling.
        HuChiADBase.setHuChiADStateCallback((state, extra) -> {
            states.add(state);
            unityCallback.mIsReady(state, extra);
        });
        activity.loadAd();
        idle(3000);
        // Before sign-in, loadAd must report nothing, even three seconds later.
        assertTrue(states.isEmpty());

        activity.signIn();
        activity.loadAd();
        // Signed in but with no video available yet, the failure is reported at once, without
        // idling.
        assertEquals(List.of("RewardVideoADLoadFail"), states);
        // By now over 5000 ms have passed, so the stub's availability post has run.
        idle(5000);
        activity.loadAd();
        // The success report is due exactly 2000 ms after loadAd: absent at 1999 ms, present at
        // 2000.
        idle(1999);
        assertEquals(1, states.size());
        idle(1);
        assertEquals(List.of("RewardVideoADLoadFail", "RewardVideoADLoadSuccess"), states);
    }

    @Test
    public void playAdNeedsAUserAndALoadedVideoAndReportsTheVideo() {
        activity.playAd();
        // Without a user, "3" is the only message Unity gets.
        assertEquals(List.of("ChannelSDK.OnPlayAd: 3"), logs("Unity"));

        activity.signIn();
        activity.playAd();
        assertEquals("ChannelSDK.OnPlayAd: 3", last("Unity"));
        idle(5000);
        // With the video available, the stub plays it through at once, so "1" and "2" follow
        // within this call.
        activity.playAd();
        List<String> sent = logs("Unity");
        assertEquals(List.of("ChannelSDK.OnPlayAd: 1", "ChannelSDK.OnPlayAd: 2"), sent.subList(sent.size() - 2, sent.size()));
        // Exactly three ad events over the whole test, all from the one video played; the two
        // refused plays sent none.
        assertEquals(List.of("sendEventToServer channel=is event=2 count=1", "sendEventToServer channel=is event=3 count=1",
                "sendEventToServer channel=is event=4 count=1"), logs("HuChiADBase"));
    }

    @Test
    public void showToastTipsShowsTheMessageWhenUnityCallsFromItsOwnThread() throws Exception {
        // Runs on a thread of its own, as Unity calls it; idle(0) then runs what the call posted
        // to the main looper before the toast is read.
        Thread unity = new Thread(() -> activity.showToastTips("hi"));
        unity.start();
        unity.join();
        idle(0);
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lifeReachesThePlatformAndIronSource() {
        controller.pause();
        // This onResume is the one logged during setup.
        assertTrue(logs("HuChiPlatform").contains("onResume"));
        List<String> ironSource = logs("IronSource");
        assertEquals(List.of("onResume", "onPause"), ironSource.subList(ironSource.size() - 2, ironSource.size()));

        // The request code and RESULT_OK (-1) are expected to reach the platform unchanged; the
        // stub logs only the two codes, not the data.
        activity.onActivityResult(110084, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photo/1")));
        assertEquals("onActivityResult 110084 -1", last("HuChiPlatform"));
    }
}
