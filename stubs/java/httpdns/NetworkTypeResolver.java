// Stand-in for the HTTP-DNS SDK behind DnsConfig (not served here): resolves hosts through this machine's
// resolver (InetAddress), caches the answers for a minute and orders each host's addresses by TCP connect
// latency with the SDK's host-ping code in net.galtator.
package httpdns;

import android.content.Context;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Which IP stacks this device has: 1 = IPv4, 2 = IPv6, 3 = both.
 */
public final class NetworkTypeResolver {

    public int getNetworkType(Context context) {
        int type = 0;
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        type |= 1;
                    } else if (address instanceof Inet6Address && !address.isLinkLocalAddress()) {
                        type |= 2;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return type;
    }
}
