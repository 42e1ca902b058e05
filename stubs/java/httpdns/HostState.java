// Stand-in for the HTTP-DNS SDK behind DnsConfig (not served here): resolves hosts through this machine's
// resolver (InetAddress), caches the answers for a minute and orders each host's addresses by TCP connect
// latency with the SDK's host-ping code in net.galtator.
package httpdns;

/**
 * The address lists of one host: IPv4 as the primary list, IPv6 as the secondary one, each with its
 * optional ports and the index/retry counters of the next address to try.
 */
public final class HostState {
    public String hostsTag;
    public String[] hosts;
    public int[] ports;
    public int hostIndex;
    public int hostRetryCount;
    public String[] secondaryHosts;
    public int[] secondaryPorts;
    public int secondaryHostIndex;
    public int secondaryHostRetryCount;
    public final long resolvedAt = System.currentTimeMillis();

    public HostState(String hostsTag, String[] hosts, String[] secondaryHosts) {
        this.hostsTag = hostsTag;
        this.hosts = hosts;
        this.secondaryHosts = secondaryHosts;
    }

    /** Whether host with port (-1 = none) is one of hosts/ports. */
    public static boolean containsHost(String[] hosts, int[] ports, String host, int port) {
        for (int i = 0; i < hosts.length; i++) {
            int p = ports == null || i >= ports.length ? -1 : ports[i];
            if (hosts[i].equals(host) && p == port) {
                return true;
            }
        }
        return false;
    }
}
