/*
 * Measures the TCP connect time to each host in turn, then hands the hosts and ports to the
 * listener, sorted fastest first. It runs as a Runnable on an executor, so the listener is called
 * on that thread.
 */
package net.galtator;

import android.util.Pair;

import httpdns.NetUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PingTask implements Runnable {
    public final HostPingCallback listener;
    public final int[] ports;
    public final String scheme;
    public final String[] hosts;

    public PingTask(String scheme, String[] hosts, int[] ports, HostPingCallback listener) {
        this.scheme = scheme;
        this.hosts = hosts;
        this.ports = ports;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int i;
        int[] latencies = new int[this.hosts.length];

        for(i = 0; i < this.hosts.length; ++i) {
            String host = this.hosts[i];
            // A missing or short ports array yields -1, which leaves the port choice to
            // NetUtil.resolvePort together with the scheme.
            int port = this.ports == null ? -1 : (i < this.ports.length ? this.ports[i] : -1);
            long start = System.currentTimeMillis();
            // Stays at Long.MAX_VALUE unless the connect succeeds, which marks the host as
            // unreachable.
            long end = 9223372036854775807L;

            try {
                Socket socket = new Socket();

                try {
                    // Each connect waits at most 5000 ms, so a full pass can take up to five
                    // seconds per host.
                    socket.connect(new InetSocketAddress(host, NetUtil.resolvePort(port, this.scheme)), 5000);
                    end = System.currentTimeMillis();
                } catch (Throwable connectError) {
                    try {
                        socket.close();
                    } catch (Throwable closeError) {
                        connectError.addSuppressed(closeError);
                    }

                    throw connectError;
                }

                socket.close();
            } catch (IOException ignored) {
            }

            // Unreachable hosts sort last
            latencies[i] = end == 9223372036854775807L ? Integer.MAX_VALUE : (int)(end - start);
        }

        List<Pair> inorder = new ArrayList();

        for(i = 0; i < this.hosts.length; ++i) {
            inorder.add(new Pair(new Pair<>(this.hosts[i], this.ports != null && i < this.ports.length ? this.ports[i] : -1), latencies[i]));
        }

        // Collections.sort is stable, so ties such as several unreachable hosts keep their input
        // order; latencies [120, MAX, 40] for hosts [a, b, c] give the order [c, a, b].
        Collections.sort(inorder, new LatencyComparator());
        List<Pair> list = new ArrayList<>();

        for (i = 0; i < inorder.size(); ++i) {
            list.add((Pair<String, Integer>) ((Pair<?, ?>) inorder.get(i)).first);
        }
        String[] sortedHosts = new String[list.size()];
        int[] sortedPorts = new int[list.size()];
        for(i = 0; i != list.size(); ++i) {
            sortedHosts[i] = ((Pair<String, Integer>)list.get(i)).first ;
            sortedPorts[i] =  ((Pair<String, Integer>)list.get(i)).second ;
        }
        if(listener != null) {
            // Ports are passed as null when none were given, so the updaters look hosts up with
            // port -1.
            listener.onHostsPinged(sortedHosts,  this.ports == null ? null : sortedPorts);
        }
    }
}
