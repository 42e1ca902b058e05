package com.lorrarex.home.utils;

import l1.f0_2;

/**
 * Shared static slots for a player and its end callback, read by PlayerEventListener.
 */
public final class PlayerHolder {
    public static f0_2 player;
    public static vb.a_2<kb.n_2> onPlayEnd;
}
