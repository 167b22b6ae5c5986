package tv;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stands in for the TV's remote-control channel: a WebSocket over TLS (its own self-signed
 * certificate) that greets each remote with a token, as the TV does, and prints each command it
 * gets: a key ("key KEY_VOLUP") or an app launch ("launch <appId> NATIVE_LAUNCH").
 */
public class RemoteChannel extends WebSocketListener {
    public final List<String> commands = new CopyOnWriteArrayList<>();
    private final String name;
    private final String token;
    private final MockWebServer server = new MockWebServer();

    public RemoteChannel(String name, String token) {
        this.name = name;
        this.token = token;
    }

    public void start(int port) throws IOException {
        HeldCertificate certificate = new HeldCertificate.Builder().commonName(name).build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                System.out.println("[TV " + name + "] remote connected: " + request.getPath());
                // Upgrades every request whatever its path, so no name or token in it is checked.
                return new MockResponse().withWebSocketUpgrade(RemoteChannel.this);
            }
        });
        server.start(port);
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // Sent at once on every connection; no remote is ever refused.
        webSocket.send("{\"event\":\"ms.channel.connect\",\"data\":{\"token\":\"" + token + "\"}}");
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(code, null);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonObject params = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("params");
        String command = params.has("DataOfCmd") ? "key " + params.get("DataOfCmd").getAsString()
                : "launch " + params.getAsJsonObject("data").get("appId").getAsString() + " "
                + params.getAsJsonObject("data").get("action_type").getAsString();
        commands.add(command);
        System.out.println("[TV " + name + "] " + command);
    }
}
