/*
 * Watches the text frames of the remote-control WebSocket and copies any token found under "data"
 * into AppConstant.remoteToken, replacing the token held before.
 */
package listeners;

import com.zalnolia.castto.screenmirror.appfor.miracast.general.AppConstant;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** The remote's WebSocket: keeps the token the TV hands out, which the next connection sends. */
public final class SocketListener extends WebSocketListener {

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        try {
            // optJSONObject yields null when "data" is missing or is not an object, so such frames
            // leave the stored token as it is; binary frames never reach this method.
            JSONObject data = new JSONObject(text).optJSONObject("data");
            if (data != null && data.has("token")) {
                AppConstant.remoteToken = data.getString("token");
            }
        } catch (JSONException notJson) {
            // only JSON events carry a token
        }
    }
}
