/*
 * Binds the country-code list screen, whose ConstraintLayout root holds a RecyclerView and a title
 * bar wrapped in its own binding. Either inflate overload inflates the layout detached and hands
 * its root to bind. bind finds rvCountry first and titleBar second. The first one that is absent
 * stops bind with a NullPointerException carrying its resource name.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCountryCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Only the list view is held here; its adapter and layout manager are not set by this class.
     */
    public final RecyclerView rvCountry;

    public final ViewBaseTitleBarBinding titleBar;

    private ActivityCountryCodeBinding(ConstraintLayout rootView, RecyclerView rvCountry,
            ViewBaseTitleBarBinding titleBar) {
        this.rootView = rootView;
        this.rvCountry = rvCountry;
        this.titleBar = titleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCountryCodeBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent: the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityCountryCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_country_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCountryCodeBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.rvCountry;
            RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
            if (rvCountry == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Wrapped only after the raw view was found non-null. If both views are missing, the
            // error reports rvCountry, since it is looked up first.
            ViewBaseTitleBarBinding binding_titleBar = ViewBaseTitleBarBinding.bind(titleBar);

            return new ActivityCountryCodeBinding((ConstraintLayout) rootView, rvCountry,
                    binding_titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
