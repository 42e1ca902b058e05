/*
 * A one-argument function over an image request builder that leaves the builder unchanged, shared
 * through the single instance. It only checks its argument: a non-builder fails the cast, a null
 * fails the null check, and otherwise it returns Unit.
 */
package com.lorrarex.common.imageloader;

import coil.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpRequestConfigurator extends Lambda implements Function1 {
    public static final NoOpRequestConfigurator instance = new NoOpRequestConfigurator();

    public NoOpRequestConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageRequest.Builder) obj, "$this$null");
        return Unit.INSTANCE;
    }
}
