/*
 * Answers the TV's HTTP requests for shared files. A path of the form /CastFile/<id> is looked up
 * in the AndroidWebServer's sharedFiles map, and the mapped file is streamed with its length and a
 * MIME type chosen from its name. Any other path, an unknown id, a null map or a file that cannot
 * be opened gets a plain-text 404.
 */
package webserver;

import com.zalnolia.castto.screenmirror.appfor.miracast.general.AndroidWebServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import fi.iki.elonen.NanoHTTPD;

/**
 * The app's web server on the Wi-Fi address: answers /CastFile/<id> for each id of
 * AndroidWebServer.sharedFiles with that file's bytes and MIME type, so the TV can fetch it.
 */
public class CastFileServer extends NanoHTTPD {
    private final AndroidWebServer webServer;

    public CastFileServer(AndroidWebServer webServer, String hostname) {
        // Port 0 lets the system pick any free port when the server binds.
        super(hostname, 0);
        this.webServer = webServer;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        String path = uri.startsWith("/CastFile/") && webServer.sharedFiles != null
                ? webServer.sharedFiles.get(uri.substring("/CastFile/".length())) : null;
        if (path != null) {
            try {
                File file = new File(path);
                return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(path), new FileInputStream(file), file.length());
            } catch (FileNotFoundException e) {
                // shared, but gone from the phone since
            }
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
    }
}
