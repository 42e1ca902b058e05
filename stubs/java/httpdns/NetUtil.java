// Stand-in for the HTTP-DNS SDK behind DnsConfig (not served here): resolves hosts through this machine's
// resolver (InetAddress), caches the answers for a minute and orders each host's addresses by TCP connect
// latency with the SDK's host-ping code in net.galtator.
package httpdns;

import java.util.Arrays;

public final class NetUtil {

    /** Same hosts with the same ports, in the same order. */
    public static boolean sameHosts(String[] hosts, int[] ports, String[] otherHosts, int[] otherPorts) {
        return Arrays.equals(hosts, otherHosts) && Arrays.equals(ports, otherPorts);
    }

    /** The given port, or the scheme's default when it is -1. */
    public static int resolvePort(int port, String scheme) {
        if (port > 0) {
            return port;
        }
        return "https".equalsIgnoreCase(scheme) ? 443 : 80;
    }
}
