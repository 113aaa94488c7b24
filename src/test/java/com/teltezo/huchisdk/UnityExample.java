/*
 * main runs the one test through JUnitCore, because Robolectric's runner is needed to build the
 * activity from the manifest; it prints any failure trace and exits 0 only on success. The test
 * reads commands until standard input ends, dispatching each to the activity, its controller or a
 * dialog button. After every command the main looper is idled three seconds of virtual time, so
 * posts due within that time print before the next line is read.
 */
package com.teltezo.huchisdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import huchi.ad.base.HuChiADBase;
import huchi.ad.base.HuChiADStateCallback;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays Unity's part. MainActivity is set up under Robolectric from the manifest, then each line of
 * standard input is one call of the activity's, as Unity's C# code would make it. Everything logged is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(UnityExample.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Makes Robolectric echo every Log call, which is how the stub UnityPlayer's messages
        // under "Unity" show up.
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The ad channel's states are no message to Unity; they are shown here too.
        HuChiADStateCallback unityCallback = HuChiADBase.huChiADStateCallback;
        // Forwards each state to the callback already registered, so the activity's own handling
        // still runs.
        HuChiADBase.setHuChiADStateCallback((state, extra) -> {
            System.out.println("ad state: " + state);
            unityCallback.mIsReady(state, extra);
        });
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // Splits once, into the command and the rest: "pay productId=gem1 price=0.99" gives
            // "pay" and "productId=gem1 price=0.99".
            String[] words = line.trim().split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            // A blank line trims to "", which is skipped without echo.
            if (words[0].isEmpty()) continue;
            System.out.println("> " + line.trim());
            switch (words[0]) {
                case "signIn": activity.signIn(); break;
                case "signOut": activity.signOut(); break;
                case "isVisitor": System.out.println(activity.isVisitor()); break;
                case "switchAccount": activity.switchAccount(); break;
                case "bindAccount": activity.bindAccount(); break;
                case "loadAd": activity.loadAd(); break;
                case "playAd": activity.playAd(); break;
                case "pay": {
                    HashMap<Object, Object> order = new HashMap<>();
                    // Each pair splits at its first "=", so "price=0.99" maps price to "0.99", and
                    // a pair without "=" maps to "". A bare "pay" yields one entry, "" to "".
                    for (String pair : rest.split("\\s+")) {
                        String[] keyValue = pair.split("=", 2);
                        order.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
                    }
                    activity.pay(order);
                    break;
                }
                case "showToastTips":
                    // Here the call comes from the test thread, which Robolectric runs as the main
                    // thread.
                    activity.showToastTips(rest);
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                    break;
                case "press": press(rest); break;
                case "pause": controller.pause(); break;
                case "resume": controller.resume(); break;
                // The controller is walked through pause and stop before destroy, in lifecycle
                // order.
                case "destroy": controller.pause().stop().destroy(); break;
                default: System.out.println("unknown: " + words[0]);
            }
            // The loadAd report, due 2000 ms after the call, lands within one command; the stub's
            // 5000 ms video availability takes two.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
    }

    /**
     * Matches a button by its label, e.g. "press Switch" clicks the neutral button of the stub
     * platform's dialog; with no dialog showing or no label matching, a message is printed
     * instead.
     */
    private static void press(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
                Button button = dialog.getButton(which);
                if (button != null && name.contentEquals(button.getText())) {
                    button.performClick();
                    return;
                }
            }
        }
        System.out.println("no button " + name + " is showing");
    }
}
