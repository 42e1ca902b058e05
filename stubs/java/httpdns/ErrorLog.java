// Stand-in for the HTTP-DNS SDK behind DnsConfig (not served here): resolves hosts through this machine's
// resolver (InetAddress), caches the answers for a minute and orders each host's addresses by TCP connect
// latency with the SDK's host-ping code in net.galtator.
package httpdns;

import java.util.HashSet;

/**
 * Resolution failures of this process.
 */
public final class ErrorLog {
    public static final HashSet<ErrorEvent> events = new HashSet<>();
}
