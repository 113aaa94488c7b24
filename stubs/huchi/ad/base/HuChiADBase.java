// Stand-in for the ad SDK's base: it keeps the ad state callback, and logs the events that the
// real base sends to its ad report server, which can't be had here.
package huchi.ad.base;

import android.util.Log;

public class HuChiADBase {
    public static HuChiADStateCallback huChiADStateCallback;

    public static void setHuChiADStateCallback(HuChiADStateCallback callback) {
        huChiADStateCallback = callback;
    }

    public static void sendEventToServer(String channel, int event, int count) {
        Log.d("HuChiADBase", "sendEventToServer channel=" + channel + " event=" + event + " count=" + count);
    }
}
