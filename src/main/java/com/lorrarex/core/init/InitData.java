package com.lorrarex.core.init;

import java.util.HashMap;

/**
 * Results the init tasks hand back along the chain.
 */
public final class InitData {
    public final HashMap<String, Object> map = new HashMap<>();
}
