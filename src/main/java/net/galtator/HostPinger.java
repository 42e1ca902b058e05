/*
 * Starts background latency pings that reorder the engine's host lists. The primary list is pinged
 * whenever it has more than one host. The secondary list is pinged only when it has more than one
 * host and the network type resolver reports 3. Each ping runs as a PingTask on the engine's
 * executor and reports to an updater that rewrites HostState.
 */
package net.galtator;

import httpdns.NetworkTypeResolver;

import httpdns.ErrorEvent;

import httpdns.HostState;

import httpdns.ConnectivityEngine;

import httpdns.ErrorLog;

import java.util.HashSet;

public final class HostPinger {
    public final ConnectivityEngine engine;

    public HostPinger(ConnectivityEngine engine) {
        this.engine = engine;
    }

    public final void pingHosts(HostState localState) {

        String[] hosts = localState.hosts;
        ConnectivityEngine outerThis = this.engine;
        if (hosts != null && hosts.length > 1) {
            HashSet<ErrorEvent> events = ErrorLog.events;
            try {
                // If the executor refuses the task, the exception is swallowed and this list
                // simply keeps its current order.
                outerThis.executor.execute(new PingTask(outerThis.scheme, hosts, localState.ports, new HostCacheUpdater(this)));
            } catch (Exception ignored) {
            }
        }

        String[] secondaryHosts = localState.secondaryHosts;
        //special code for secondary hosts
        if (secondaryHosts != null && secondaryHosts.length > 1
                && ((NetworkTypeResolver) outerThis.networkSource).getNetworkType(outerThis.context) == 3) {
            HashSet<ErrorEvent> events = ErrorLog.events;
            try {
                outerThis.executor.execute(new PingTask(outerThis.scheme, localState.secondaryHosts, localState.secondaryPorts, new SecondaryHostCacheUpdater(this)));
            } catch (Exception ignored) {
            }
        }
    }


}
