package yd.huchi.ad;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import huchi.ad.base.HuChiADBase;
import huchi.ad.base.HuChiADMethods;

public class HuChiADChannel extends HuChiADMethods {
    private String TAG = "HuChiADChannel";
    private static HuChiADChannel sInstance;
    private String appKey, rewardId, insertId;
    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * that thread needs a Looper.
     */
    private Handler handler = new Handler();

    /**
     * The instance is created lazily and then shared by every caller.
     */
    public static HuChiADChannel getInstance() {
        if (null == sInstance) {
            sInstance = new HuChiADChannel();
        }
        return sInstance;
    }

    @Override
    public void init(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf turns a missing key into the text "null", not null. If the manifest
            // declares no meta-data at all, metaData is null and this line throws.
            appKey = String.valueOf(applicationInfo.metaData.get("AD_APP_KEY"));
            rewardId = String.valueOf(applicationInfo.metaData.get("AD_REWARD_ID"));
            insertId = String.valueOf(applicationInfo.metaData.get("AD_INSERT_ID"));
            Log.d(TAG, "appKey =" + appKey);
            // The context must be an Activity, or this cast throws ClassCastException. The same
            // holds for every cast to Activity in this class.
            IronSource.init((Activity) context, appKey);
            IntegrationHelper.validateIntegration((Activity) context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initApplication(Context context) {

    }

    @Override
    public void onResume(Context context) {
        IronSource.onResume((Activity) context);
    }

    @Override
    public void onPause(Context context) {
        IronSource.onPause((Activity) context);
    }

    @Override
    public void showGdprAuth(Context context) {

    }

    @Override
    public void onDestroy(Context context) {

    }

    @Override
    public void onStart(Context context) {

    }

    @Override
    public void onStop(Context context) {

    }

    @Override
    public void initRewardVideoAd(Context context, String rewardUnitId, String rewardPos) {
        // This reuses the appKey read in init, so init must run first. It also registers the
        // listener that all later rewarded video events go through.
        IronSource.init((Activity) context, appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.setRewardedVideoListener(mRewardedVideoListener);
    }

    @Override
    public void initInterstitialAd(Context context, String insertUnitId, String insertPos) {

    }

    @Override
    public void loadRewardVideoAd(Context context) {
        boolean available = IronSource.isRewardedVideoAvailable();
        Log.d(TAG, "available =" + available);
        // When no video is available yet, the failure is reported at once.
        if (available) {
            // Report the ad as loaded after a short delay
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    HuChiADBase.huChiADStateCallback.mIsReady("RewardVideoADLoadSuccess", null);
                }
            }, 2000L);
        } else {
            HuChiADBase.huChiADStateCallback.mIsReady("RewardVideoADLoadFail", null);
        }
    }

    @Override
    public void loadInterstitialAd(Context context) {

    }

    @Override
    public void showRewardVideoAd(Context context, String name) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IronSource.showRewardedVideo(name);
            }
        });
    }

    @Override
    public void showInterstitialAd(Context context) {

    }

    private RewardedVideoListener mRewardedVideoListener = new RewardedVideoListener() {
        /**
         * Invoked when the RewardedVideo ad view has opened.
         */
        @Override
        public void onRewardedVideoAdOpened() {
            Log.d(TAG, "onRewardedVideoAdOpened");
        }

        /**
         * Invoked when the RewardedVideo ad view is about to be closed.
         */
        @Override
        public void onRewardedVideoAdClosed() {
            Log.d(TAG, "onRewardedVideoAdClosed");
            // Server event codes used in this listener are 1 clicked, 2 started, 3 ended and 4
            // closed.
            HuChiADBase.sendEventToServer("is", 4, 1);
            HuChiADBase.huChiADStateCallback.mIsReady("VideoAdClosed", null);
        }

        /**
         * Invoked when there is a change in the ad availability status.
         *
         * @param available true when rewarded videos are available, false otherwise.
         */
        @Override
        public void onRewardedVideoAvailabilityChanged(boolean available) {
            Log.d(TAG, "onRewardedVideoAvailabilityChanged =" + available);
        }

        /**
         * Invoked when the video ad starts playing.
         */
        @Override
        public void onRewardedVideoAdStarted() {
            Log.d(TAG, "onRewardedVideoAdStarted ");
            HuChiADBase.sendEventToServer("is", 2, 1);
        }

        /**
         * Invoked when the video ad finishes playing.
         */
        @Override
        public void onRewardedVideoAdEnded() {
            Log.d(TAG, "onRewardedVideoAdEnded ");
            HuChiADBase.sendEventToServer("is", 3, 1);
        }

        /**
         * Invoked when the user completed the video and should be rewarded.
         *
         * @param placement the Placement the user completed a video from.
         */
        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
            Log.d(TAG, "onRewardedVideoAdRewarded ");
            HuChiADBase.huChiADStateCallback.mIsReady("VideoAdReward", null);
        }

        /**
         * Invoked when RewardedVideo call to show a rewarded video has failed.
         */
        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError error) {
            // A failed show sends no server event.
            Log.d(TAG, "onRewardedVideoAdShowFailed ");
            HuChiADBase.huChiADStateCallback.mIsReady("VideoAdShowFailed", null);
        }

        /**
         * Invoked when the end user clicked on the RewardedVideo ad
         */
        @Override
        public void onRewardedVideoAdClicked(Placement placement) {
            Log.d(TAG, "onRewardedVideoAdClicked ");
            HuChiADBase.sendEventToServer("is", 1, 1);
        }
    };
}
