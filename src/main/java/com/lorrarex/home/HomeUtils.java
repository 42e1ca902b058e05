/*
 * Holds attribute id arrays and a helper that runs a two-argument coroutine block directly on the
 * calling thread. The helper turns the block's outcome into a plain value, the suspension marker
 * or a thrown exception, and sneakyThrow lets that last case rethrow any Throwable unchecked.
 */
package com.lorrarex.home;

import com.lorrarex.cartoon.R;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.Symbol;

/**
 * @description 封装一些通用的工具方法
 */
public final class HomeUtils {

    public static final Symbol noDecision = new Symbol("NO_DECISION");

    public static final int[] strokeAttrs = new int[]{R.attr.strokeColor, R.attr.strokeFakeBoldText, R.attr.strokeWidth};
    public static final int[] androidAttrs = new int[]{16842948};
    public static final int[] bevelAttrs = new int[]{R.attr.alimamaBevel, R.attr.alimamaFakeBoldText, R.attr.alimamaFontWeight};
    public static final int[] fontWeightAttrs = new int[]{R.attr.alimamaFontWeight, R.attr.strokeFakeBoldText};

    // 不经调度直接执行协程块，挂起时返回 COROUTINE_SUSPENDED
    public static Object startUndispatched(ScopeCoroutine coroutine, ScopeCoroutine receiver, Function2 block) {
        Object result;
        try {
            // A throw from block is wrapped as a CompletedExceptionally value instead of
            // propagating, so it goes through makeCompletingOnce like a normal result.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            result = block.invoke(receiver, coroutine);
        } catch (Throwable e) {
            result = new CompletedExceptionally(e, false);
        }
        // A suspended block leaves completion for later, and the marker goes straight back to the
        // caller.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }

        Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
        // Children that are still running mean there is no final value yet, so the caller is told
        // to suspend.
        if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        } else if (state instanceof CompletedExceptionally) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler.
            throw sneakyThrow(((CompletedExceptionally) state).cause);
        } else {
            return JobSupportKt.unboxState(state);
        }
    }

    // 不声明受检异常地抛出任意 Throwable
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
