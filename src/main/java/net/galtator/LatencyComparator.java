package net.galtator;

import android.util.Pair;

import java.util.Comparator;

public final class LatencyComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        // Sorts ascending by the Integer latency in second, so the fastest host comes first.
        return ((Integer) ((Pair) obj1).second).intValue() - ((Integer) ((Pair) obj2).second).intValue();
    }
}
