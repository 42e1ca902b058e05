/*
 * Contract for one chain step; intercept returns the InitData that InitChain merges.
 */
package com.lorrarex.core.init;

/**
 * 初始化每一个拦截器，都会实现这个InitTask的方法，这个方法的目的就是给每个拦截器赋予了实现拦截器的意义，也给了InitChain对象借口，将数据传递到下一个拦截器中
 */
public interface InitTask {
    public InitData intercept(InitChain chain);
}
