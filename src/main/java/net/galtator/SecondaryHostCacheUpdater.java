/*
 * Installs a latency-sorted secondary host list while holding the HostState lock, doing the same
 * work as the primary updater but on the secondary fields. The result is accepted only when it has
 * as many hosts as the current secondary list and each returned host and port is found there, so a
 * ping of a list replaced in the meantime is ignored.
 */
package net.galtator;

import httpdns.ErrorEvent;

import httpdns.HostState;

import httpdns.ErrorLog;

import httpdns.NetUtil;

import java.util.HashSet;

public final class SecondaryHostCacheUpdater implements HostPingCallback {
    public final HostPinger pinger;

    public SecondaryHostCacheUpdater(HostPinger pinger) {
        this.pinger = pinger;
    }

    @Override
    public final void onHostsPinged(String[] hosts, int[] hostPorts) {
        HostState hostState = this.pinger.engine.hostState;
        synchronized (hostState) {
            String[] prevHosts = hostState.secondaryHosts;
            int[] prevPorts = hostState.secondaryPorts;
            // Only accept the new order when it holds exactly the known hosts
            boolean known = prevHosts.length == hosts.length;
            if (known) {
                for (int i = 0; i != hosts.length; i++) {
                    // Without ports, each host is matched with port -1.
                    int port = hostPorts == null ? -1 : hostPorts[i];
                    String str = hosts[i];
                    if (!HostState.containsHost(prevHosts, prevPorts, str, port)) {
                        known = false;
                        break;
                    }
                }
            }
            HashSet<ErrorEvent> events = ErrorLog.events;
            if (known) {
                boolean changed;
                // An unchanged order leaves the index and retry count alone; a new order resets
                // both so lookups start from the fastest host.
                if (NetUtil.sameHosts(hostState.secondaryHosts, hostState.secondaryPorts, hosts, hostPorts)) {
                    changed = false;
                } else {
                    hostState.secondaryHosts = hosts;
                    hostState.secondaryPorts = hostPorts;
                    changed = true;
                }
                if (changed) {
                    hostState.secondaryHostIndex = 0;
                    hostState.secondaryHostRetryCount = 0;
                }
            }
        }
    }
}
