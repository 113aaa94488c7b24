// Stand-in for the ad SDK base's contract that each ad channel fills.
package huchi.ad.base;

import android.content.Context;

public abstract class HuChiADMethods {
    public abstract void init(Context context);

    public abstract void initApplication(Context context);

    public abstract void onResume(Context context);

    public abstract void onPause(Context context);

    public abstract void showGdprAuth(Context context);

    public abstract void onDestroy(Context context);

    public abstract void onStart(Context context);

    public abstract void onStop(Context context);

    public abstract void initRewardVideoAd(Context context, String rewardUnitId, String rewardPos);

    public abstract void initInterstitialAd(Context context, String insertUnitId, String insertPos);

    public abstract void loadRewardVideoAd(Context context);

    public abstract void loadInterstitialAd(Context context);

    public abstract void showRewardVideoAd(Context context, String name);

    public abstract void showInterstitialAd(Context context);
}
