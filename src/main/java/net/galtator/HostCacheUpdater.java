/*
 * Receives a latency-sorted host list from a ping and installs it as the primary host order while
 * holding the shared HostState lock. The new order is taken only when it has as many hosts as the
 * current list and each returned host and port is found in that list. When ports are null, each
 * host is matched with port -1. A changed order also resets the host index and retry count, so
 * lookups start again from the fastest host.
 */
package net.galtator;

import httpdns.ErrorEvent;

import httpdns.HostState;

import httpdns.ErrorLog;

import httpdns.NetUtil;

import java.util.HashSet;

public final class HostCacheUpdater implements HostPingCallback {
    public final HostPinger pinger;

    public HostCacheUpdater(HostPinger pinger) {
        this.pinger = pinger;
    }

    @Override
    public final void onHostsPinged(String[] hosts, int[] hostPorts) {
        HostState hostState = this.pinger.engine.hostState;
        synchronized (hostState) {
            String prevUri = hostState.hostsTag;
            String[] prevHosts = hostState.hosts;
            int[] prevPorts = hostState.ports;
            // Only accept the new order when it holds exactly the known hosts
            boolean known = prevHosts.length == hosts.length;
            // A result whose hosts do not all match the current list is dropped, as happens when
            // the list was replaced while the ping ran.
            if (known) {
                for (int i = 0; i != hosts.length; i++) {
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
                if (NetUtil.sameHosts(hostState.hosts, hostState.ports, hosts, hostPorts) && prevUri.equals(hostState.hostsTag)) {
                    changed = false;
                } else {
                    hostState.hostsTag = prevUri;
                    hostState.hosts = hosts;
                    hostState.ports = hostPorts;
                    changed = true;
                }
                // Restarting at index 0 selects the lowest-latency host first.
                if (changed) {
                    hostState.hostIndex = 0;
                    hostState.hostRetryCount = 0;
                }
            }
        }
    }
}
