/*
 * Stateless singleton marker; the private constructor leaves INSTANCE as its only object.
 */
package com.lorrarex.home.bean;

public final class BottomSpaceBean {
    public static final BottomSpaceBean INSTANCE = new BottomSpaceBean();

    private BottomSpaceBean() {
    }
}
