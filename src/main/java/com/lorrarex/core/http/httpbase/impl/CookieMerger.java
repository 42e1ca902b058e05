package com.lorrarex.core.http.httpbase.impl;

import pc.u_2;

public interface CookieMerger {
    /**
     * Combines two values of the same type into one result.
     */
    u_2 merge(u_2 one, u_2 two);
}
