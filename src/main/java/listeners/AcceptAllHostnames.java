/*
 * Answers hostname checks for TLS connections by index alone, ignoring the host name and the
 * session.
 */
package listeners;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/** Hostname verifiers, one case per index: 2 accepts any host (the TV is reached by its IP address). */
public final class AcceptAllHostnames implements HostnameVerifier {
    private final int index;

    public AcceptAllHostnames(int index) {
        this.index = index;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Every index other than 2 rejects every host.
        return index == 2;
    }
}
