/*
 * Holds typed references to the views of the fragment_listen layout: a list, a top background
 * image, a content background and an empty-state block with title and description. inflate builds
 * the tree and hands its root to bind, which looks up each required child and passes them to the
 * private constructor, throwing with the first missing id. The root must be a PageRefreshLayout
 * and is exposed both by getRoot and as pageRefreshLayout.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentListenBinding implements ViewBinding {
    @NonNull
    private final PageRefreshLayout rootView;

    /**
     * Typed as plain View, so bind does no cast and accepts any view class with this id.
     */
    @NonNull
    public final View contentBg;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ImageView ivTopBg;

    /**
     * Same object as the root; bind takes it from rootView instead of searching by id.
     */
    @NonNull
    public final PageRefreshLayout pageRefreshLayout;

    @NonNull
    public final RecyclerView rvListen;

    @NonNull
    public final TextView tvEmptyDescription;

    @NonNull
    public final TextView tvEmptyTitle;

    private FragmentListenBinding(@NonNull PageRefreshLayout rootView, @NonNull View contentBg,
            @NonNull ConstraintLayout emptyLayout, @NonNull ImageView ivTopBg,
            @NonNull PageRefreshLayout pageRefreshLayout, @NonNull RecyclerView rvListen,
            @NonNull TextView tvEmptyDescription, @NonNull TextView tvEmptyTitle) {
        this.rootView = rootView;
        this.contentBg = contentBg;
        this.emptyLayout = emptyLayout;
        this.ivTopBg = ivTopBg;
        this.pageRefreshLayout = pageRefreshLayout;
        this.rvListen = rvListen;
        this.tvEmptyDescription = tvEmptyDescription;
        this.tvEmptyTitle = tvEmptyTitle;
    }

    @Override
    @NonNull
    public PageRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params; the root is attached manually below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_listen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListenBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the error path can name the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.contentBg;
            View contentBg = ViewBindings.findChildViewById(rootView, id);
            if (contentBg == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.ivTopBg;
            ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            // A root of another class fails here with ClassCastException, before rvListen and the
            // two text views are checked.
            PageRefreshLayout pageRefreshLayout = (PageRefreshLayout) rootView;

            id = R.id.rvListen;
            RecyclerView rvListen = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvListen == null) {
                break missingId;
            }

            id = R.id.tvEmptyDescription;
            TextView tvEmptyDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyDescription == null) {
                break missingId;
            }

            id = R.id.tvEmptyTitle;
            TextView tvEmptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            return new FragmentListenBinding((PageRefreshLayout) rootView, contentBg, emptyLayout,
                    ivTopBg, pageRefreshLayout, rvListen, tvEmptyDescription, tvEmptyTitle);
        }
        // Reached only through a break; the first missing view in the order contentBg,
        // emptyLayout, ivTopBg, rvListen, tvEmptyDescription, tvEmptyTitle is the one named in the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
