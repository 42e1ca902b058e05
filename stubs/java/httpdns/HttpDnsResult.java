// Stand-in for the HTTP-DNS SDK behind DnsConfig (not served here): resolves hosts through this machine's
// resolver (InetAddress), caches the answers for a minute and orders each host's addresses by TCP connect
// latency with the SDK's host-ping code in net.galtator.
package httpdns;

/**
 * The addresses of one host, IPv4 and IPv6 apart, fastest first.
 */
public final class HttpDnsResult {
    public final String[] ipv4;
    public final String[] ipv6;

    public HttpDnsResult(String[] ipv4, String[] ipv6) {
        this.ipv4 = ipv4;
        this.ipv6 = ipv6;
    }
}
