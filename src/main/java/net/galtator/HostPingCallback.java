/*
 * Callback for hosts and ports reordered by latency; ports may be null.
 */
package net.galtator;

public interface HostPingCallback {
    public void onHostsPinged(String[] hosts, int[] hostPorts);
}
