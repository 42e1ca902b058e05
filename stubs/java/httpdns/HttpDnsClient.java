// Stand-in for the HTTP-DNS SDK behind DnsConfig (not served here): resolves hosts through this machine's
// resolver (InetAddress), caches the answers for a minute and orders each host's addresses by TCP connect
// latency with the SDK's host-ping code in net.galtator.
package httpdns;

import android.content.Context;

import net.galtator.HostPinger;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Resolves host names, answering from a one-minute cache. After a fresh resolution with several
 * addresses, the addresses are pinged in the background and later answers list the fastest first.
 */
public final class HttpDnsClient {
    private static final long TTL_MS = 60_000L;

    private final Context context;
    private final NetworkTypeResolver networkTypeResolver = new NetworkTypeResolver();
    private final ConcurrentHashMap<String, HostState> cache = new ConcurrentHashMap<>();
    private final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "httpdns");
        thread.setDaemon(true);
        return thread;
    });

    public HttpDnsClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Resolves the hosts in the background, so their first lookups answer from the cache. */
    public void setPreResolveHosts(List<String> hosts) {
        for (String host : hosts) {
            executor.execute(() -> lookup(host));
        }
    }

    public HttpDnsResult lookup(String host) {
        HostState state = cache.get(host);
        if (state == null || System.currentTimeMillis() - state.resolvedAt > TTL_MS) {
            state = resolve(host);
            if (state == null) {
                return new HttpDnsResult(new String[0], new String[0]);
            }
            cache.put(host, state);
            new HostPinger(new ConnectivityEngine(executor, "https", networkTypeResolver, context, state)).pingHosts(state);
        }
        synchronized (state) {
            return new HttpDnsResult(state.hosts, state.secondaryHosts);
        }
    }

    private static HostState resolve(String host) {
        try {
            List<String> ipv4 = new ArrayList<>();
            List<String> ipv6 = new ArrayList<>();
            for (InetAddress address : InetAddress.getAllByName(host)) {
                (address instanceof Inet4Address ? ipv4 : ipv6).add(address.getHostAddress());
            }
            return new HostState(host, ipv4.toArray(new String[0]), ipv6.toArray(new String[0]));
        } catch (UnknownHostException e) {
            synchronized (ErrorLog.events) {
                ErrorLog.events.add(new ErrorEvent(host, e.getMessage()));
            }
            return null;
        }
    }
}
