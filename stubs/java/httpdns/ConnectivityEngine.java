// Stand-in for the HTTP-DNS SDK behind DnsConfig (not served here): resolves hosts through this machine's
// resolver (InetAddress), caches the answers for a minute and orders each host's addresses by TCP connect
// latency with the SDK's host-ping code in net.galtator.
package httpdns;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * What the host pinger needs of the client: where to run pings, the scheme that picks the port, the
 * network-type source and the host state to update.
 */
public final class ConnectivityEngine {
    public final Executor executor;
    public final String scheme;
    public final Object networkSource;
    public final Context context;
    public final HostState hostState;

    public ConnectivityEngine(Executor executor, String scheme, Object networkSource, Context context, HostState hostState) {
        this.executor = executor;
        this.scheme = scheme;
        this.networkSource = networkSource;
        this.context = context;
        this.hostState = hostState;
    }
}
