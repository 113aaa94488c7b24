// Stand-in for the ironSource mediation SDK, an ad network that can't be had here: once the
// rewarded-video unit is started with an app key a video loads in five seconds and then stays
// available, and showing one plays it through at once.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;

public class IronSource {
    private static final String TAG = "IronSource";
    private static RewardedVideoListener listener;
    private static boolean rewardedVideoReady;

    public enum AD_UNIT {
        REWARDED_VIDEO
    }

    public static void init(Activity activity, String appKey, AD_UNIT... units) {
        Log.d(TAG, "init appKey=" + appKey + " units=" + Arrays.toString(units));
        if (appKey != null && !appKey.isEmpty() && Arrays.asList(units).contains(AD_UNIT.REWARDED_VIDEO)) {
            rewardedVideoReady = false;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                rewardedVideoReady = true;
                listener.onRewardedVideoAvailabilityChanged(true);
            }, 5000L);
        }
    }

    public static void setRewardedVideoListener(RewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoReady;
    }

    public static void showRewardedVideo(String placementName) {
        Log.d(TAG, "showRewardedVideo " + placementName);
        if (!rewardedVideoReady) {
            listener.onRewardedVideoAdShowFailed(new IronSourceError(509, "No ads to show"));
            return;
        }
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdStarted();
        listener.onRewardedVideoAdEnded();
        listener.onRewardedVideoAdRewarded(new Placement(placementName));
        listener.onRewardedVideoAdClosed();
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }
}
