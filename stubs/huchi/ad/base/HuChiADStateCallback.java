// Stand-in for the ad SDK base's state callback, through which an ad channel reports ad states.
package huchi.ad.base;

public interface HuChiADStateCallback {
    void mIsReady(String state, String extra);
}
