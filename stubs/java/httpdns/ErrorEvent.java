// Stand-in for the HTTP-DNS SDK behind DnsConfig (not served here): resolves hosts through this machine's
// resolver (InetAddress), caches the answers for a minute and orders each host's addresses by TCP connect
// latency with the SDK's host-ping code in net.galtator.
package httpdns;

/**
 * A host that could not be resolved, and why.
 */
public final class ErrorEvent {
    public final String host;
    public final String message;
    public final long time = System.currentTimeMillis();

    public ErrorEvent(String host, String message) {
        this.host = host;
        this.message = message;
    }
}
