package tv;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for a TV on the network, the device the app's ConnectSDK replacement finds and drives.
 * It answers SSDP M-SEARCHes on its UDP port with its name, model, capabilities and command url;
 * it takes the replacement's HTTP commands there, fetches each media url it is sent (from the
 * app's web server) and prints what it got, and keeps a player state (position, duration, volume)
 * for the answers. It does not decode media: a played one is taken to last "tv.duration" ms.
 * Run: mvn -q -o test-compile dependency:build-classpath -Dmdep.outputFile=target/tv.cp, then
 * java -cp target/test-classes:$(cat target/tv.cp) tv.TvStandIn "Living Room TV" 1900; the app
 * finds it with -Dconnectsdk.ssdp.address=127.0.0.1:1900.
 */
public class TvStandIn {
    public static final String[] CAPABILITIES = {"MediaPlayer.Display.Image", "MediaPlayer.Play.Video",
            "MediaPlayer.Play.Audio", "MediaControl.Play", "MediaControl.Pause", "MediaControl.Stop",
            "MediaControl.Seek", "MediaControl.Position", "MediaControl.Duration", "MediaControl.PlayState",
            "VolumeControl.Set", "VolumeControl.Get", "VolumeControl.UpDown", "VolumeControl.Mute.Set"};
    private static final Gson GSON = new Gson();
    public final String name;
    private final String model;
    private final String[] capabilities;
    private DatagramSocket ssdp;
    private HttpServer http;
    private Status status = new Status();
    private long startedAt;
    private boolean loop;
    /** What the last media url fetched gave: its size, its Content-Type, and the type the app announced. */
    public volatile long fetchedBytes = -1;
    public volatile String fetchedType;
    public volatile String announcedType;

    static class Status {
        String state = "Idle";
        long position;
        long duration;
        float volume = 0.5f;
        boolean mute;
    }

    static class Media {
        String url;
        String mimeType;
        String title;
    }

    public TvStandIn(String name, String model, String... capabilities) {
        this.name = name;
        this.model = model;
        this.capabilities = capabilities;
    }

    /** Port 0 picks a free port. */
    public void start(int ssdpPort, int httpPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress(httpPort), 0);
        http.createContext("/", this::command);
        http.start();
        MulticastSocket socket = new MulticastSocket(ssdpPort);
        try {
            socket.joinGroup(InetAddress.getByName("239.255.255.250"));
        } catch (IOException noMulticast) {
            // searches sent straight to this port still reach it
        }
        ssdp = socket;
        Thread responder = new Thread(this::answerSearches, "TV SSDP");
        responder.setDaemon(true);
        responder.start();
        say("up: SSDP on UDP " + ssdpPort() + ", commands on HTTP " + http.getAddress().getPort());
    }

    public int ssdpPort() {
        return ssdp.getLocalPort();
    }

    public void stop() {
        ssdp.close();
        http.stop(0);
        say("off");
    }

    private void say(String what) {
        System.out.println("[TV " + name + "] " + what);
    }

    private void answerSearches() {
        byte[] buffer = new byte[4096];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                String search = new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8);
                // Replies at once, without the random wait of up to MX seconds that UPnP asks of a
                // device.
                if (!search.startsWith("M-SEARCH") || !(search.contains("ssdp:all") || search.contains("MediaRenderer"))) {
                    continue;
                }
                String host;
                try (DatagramSocket probe = new DatagramSocket()) {
                    probe.connect(packet.getSocketAddress());
                    host = probe.getLocalAddress().getHostAddress();
                }
                // LOCATION names the command server, not a UPnP device description, so a GET of /
                // gets 400; name, model and capabilities ride in X- headers instead. The USN holds
                // the name's hashCode rather than a UUID, and max-age 3 is far below the 1800 s
                // UPnP recommends.
                byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=3\r\nST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n"
                        + "USN: uuid:" + name.hashCode() + "::urn:schemas-upnp-org:device:MediaRenderer:1\r\n"
                        + "LOCATION: http://" + host + ":" + http.getAddress().getPort() + "/\r\n"
                        + "X-FRIENDLY-NAME: " + name + "\r\nX-MODEL-NAME: " + model + "\r\n"
                        + "X-CAPABILITIES: " + String.join(",", capabilities) + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                ssdp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
            } catch (IOException closed) {
                // stop() closed the socket
            }
        }
    }

    private void command(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? parts[1] : "");
            }
        }
        int code = 200;
        String answer;
        try {
            synchronized (this) {
                advance();
                // Commands are plain paths with a JSON body or query string, not the SOAP actions
                // a UPnP MediaRenderer takes.
                switch (path) {
                    case "/media/display":
                    case "/media/play":
                        Media media = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Media.class);
                        // Downloads the whole media before replying; if that fails, the
                        // IOException gives 502 and state, position and loop stay as they were.
                        fetch(media);
                        boolean image = path.endsWith("display");
                        loop = Boolean.parseBoolean(query.get("loop"));
                        status.state = "Playing";
                        status.position = 0;
                        // Images get duration 0, which advance skips, so a shown image stays
                        // Playing at 0.
                        status.duration = image ? 0 : Long.getLong("tv.duration", 60000);
                        startedAt = System.currentTimeMillis();
                        say((image ? "showing " : "playing ") + media.title + " (" + media.mimeType + ")");
                        break;
                    case "/control/play":
                        status.state = "Playing";
                        startedAt = System.currentTimeMillis();
                        break;
                    case "/control/pause":
                        status.state = "Paused";
                        break;
                    case "/control/stop":
                        status.state = "Idle";
                        status.position = 0;
                        break;
                    case "/control/seek":
                        status.position = Math.max(0, Math.min(status.duration, Long.parseLong(query.get("position"))));
                        startedAt = System.currentTimeMillis();
                        break;
                    case "/volume":
                        status.volume = Math.max(0, Math.min(1, Float.parseFloat(query.get("level"))));
                        break;
                    case "/mute":
                        status.mute = Boolean.parseBoolean(query.get("on"));
                        break;
                    case "/status":
                        break;
                    default:
                        throw new IllegalArgumentException("unknown command " + path);
                }
                if (!path.equals("/status")) {
                    say(path.substring(1) + (rawQuery == null ? "" : "?" + rawQuery) + " -> " + status.state
                            + " at " + status.position + "/" + status.duration + " ms, volume " + status.volume
                            + (status.mute ? " (muted)" : ""));
                }
                answer = GSON.toJson(status);
            }
        } catch (Exception e) {
            code = e instanceof IOException ? 502 : 400;
            answer = e.getMessage();
            say("refused " + path + ": " + answer);
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Moves the play position on by the time played since the last command. */
    private void advance() {
        if (status.state.equals("Playing") && status.duration > 0) {
            long now = System.currentTimeMillis();
            // Unlike a real player, time is counted only when a request arrives, and a pause
            // counts up to its own request. Example: play with duration 60000, then status 70000
            // ms later: position 70000 reaches the end, giving 10000 and Playing with loop, else
            // 60000 and Finished.
            status.position += now - startedAt;
            startedAt = now;
            if (status.position >= status.duration) {
                status.position = loop ? status.position % status.duration : status.duration;
                status.state = loop ? "Playing" : "Finished";
            }
        }
    }

    private void fetch(Media media) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(media.url).openConnection();
        connection.setConnectTimeout(5000);
        if (connection.getResponseCode() != 200) {
            throw new IOException("could not fetch " + media.url + ": HTTP " + connection.getResponseCode());
        }
        long bytes = 0;
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                bytes += read;
            }
        }
        fetchedType = connection.getContentType();
        announcedType = media.mimeType;
        fetchedBytes = bytes;
        say("fetched " + media.url + ": " + bytes + " bytes, " + fetchedType);
    }

    public static void main(String[] args) throws IOException {
        new TvStandIn(args.length > 0 ? args[0] : "Living Room TV", "StandIn TV 1",
                CAPABILITIES).start(args.length > 1 ? Integer.parseInt(args[1]) : 1900, 0);
        new RemoteChannel(args.length > 0 ? args[0] : "Living Room TV", "1000001").start(8002);
    }
}
