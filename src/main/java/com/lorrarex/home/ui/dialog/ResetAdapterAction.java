/*
 * A zero-argument callback for the word-achievement dialog. It sets the dialog's pendingRequestId
 * back to null. When the dialog has an adapter, it redraws every row with notifyDataSetChanged,
 * and a null adapter skips the redraw.
 */
package com.lorrarex.home.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 刷新 Adapter
 */
public final class ResetAdapterAction extends Lambda implements Function0 {
    public final WordAchievementDialog host;

    public ResetAdapterAction(WordAchievementDialog host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        this.host.pendingRequestId = null;
        RecyclerView.Adapter adapter = this.host.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
