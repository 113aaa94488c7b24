// Stand-in for the platform SDK's callback, through which the platform answers the game.
package huchi.yd.platform.callback;

import java.util.Map;

import org.json.JSONObject;

public interface HuChiSDKCallback {
    void onResult(String flag, JSONObject json, Map<String, Object> map);
}
