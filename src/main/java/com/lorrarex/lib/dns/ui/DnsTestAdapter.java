/*
 * Shows each DnsTestItem as one row with its URL, status text and duration. onCreateViewHolder
 * inflates the row layout and keeps its three TextViews in a ViewHolder, and onBindViewHolder
 * fills them from the item at the bound position. The backing list is changed directly by the
 * activity and by UpdateItemLambda, which then call the matching notify method.
 */
package com.lorrarex.lib.dns.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrarex.cartoon.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DnsTestAdapter extends RecyclerView.Adapter {
    
    /**
     * This is the list object passed in, not a copy. Changes to it must happen on the main thread
     * and be followed by a notify call, or RecyclerView works from stale counts.
     */
    public final List<DnsTestItem> items;

    public DnsTestAdapter(ArrayList items) {
        this.items = items;
    }
    
    @Override
    public final int getItemCount() {
        return this.items.size();
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        DnsTestItem item = items.get(i);
        holder.urlView.setText(item.url);
        holder.statusView.setText(item.statusText);
        TextView textView = holder.durationView;
        // A null duration, which means the row has not been tested yet, shows "-"; otherwise the
        // value gets a unit, so 152 becomes "152 ms".
        Number number = item.durationMs;
        String s;
        if (number == null || (s = number.longValue() + " ms") == null) {
            s = "-";
        }
        textView.setText(s);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dns_test_result, parent, false);
        Intrinsics.checkNotNull(view);
        return new ViewHolder(view);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        
        public final TextView urlView;
        
        public final TextView statusView;
        
        public final TextView durationView;

        /**
         * Looks up the three TextViews once per row view, so binding does not search the view tree
         * again; a layout that lacks one of the ids fails here.
         */
        public ViewHolder(View view) {
            super(view);

            View urlTextView = view.findViewById(R.id.tvUrl);
            Intrinsics.checkNotNullExpressionValue(urlTextView, "findViewById(...)");
            this.urlView = (TextView) urlTextView;
            View statusTextView = view.findViewById(R.id.tvStatus);
            Intrinsics.checkNotNullExpressionValue(statusTextView, "findViewById(...)");
            this.statusView = (TextView) statusTextView;
            View durationTextView = view.findViewById(R.id.tvDuration);
            Intrinsics.checkNotNullExpressionValue(durationTextView, "findViewById(...)");
            this.durationView = (TextView) durationTextView;
        }
    }
}
