/*
 * Orders two objects by casting each to n_2 and comparing their g fields with q_2.e.
 */
package com.lorrarex.home.media.player.core;

import g9.q_2;

import java.util.Comparator;

import r1.n_2;

public final class EntryComparator<T> implements Comparator {
    @Override
    public final int compare(final Object first, final Object second) {
        return q_2.e(((n_2) first).g, ((n_2) second).g);
    }
}
