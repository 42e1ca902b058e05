/*
 * Wraps the inflated account-manager layout in one object whose public final fields hold its
 * required child views, so callers reach them without repeated lookups. Either inflate overload
 * builds the layout and hands the root to bind. bind finds seven children in a fixed order, wraps
 * the title bar in its own binding, and returns the finished object. A missing child stops bind
 * with a NullPointerException naming that id, so no half-filled binding is ever returned.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityAccountManagerBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
     * ConstraintLayout only at the end, so a root of another type fails there with
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout accountCard;

    public final RecyclerView rvAccount;

    /**
     * A nested binding over the included title bar rather than a raw view; the bar's own children
     * are reached through its fields.
     */
    public final ViewBaseTitleBarBinding titleBar;

    public final TextView tvCancelAccount;

    public final TextView tvLogout;

    public final TextView tvManage;

    public final TextView tvSwitchHint;

    /**
     * Private so that instances come only from bind, after every view has been found non-null.
     */
    private ActivityAccountManagerBinding(ConstraintLayout rootView,
            ConstraintLayout accountCard, RecyclerView rvAccount,
            ViewBaseTitleBarBinding titleBar, TextView tvCancelAccount, TextView tvLogout,
            TextView tvManage, TextView tvSwitchHint) {
        this.rootView = rootView;
        this.accountCard = accountCard;
        this.rvAccount = rvAccount;
        this.titleBar = titleBar;
        this.tvCancelAccount = tvCancelAccount;
        this.tvLogout = tvLogout;
        this.tvManage = tvManage;
        this.tvSwitchHint = tvSwitchHint;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAccountManagerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityAccountManagerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return this layout's own root rather
        // than the parent, while a given parent still supplies layout params. Attaching is then
        // done by hand, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_account_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAccountManagerBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break from anywhere in this block skips the return and reaches the throw below, with
        // id still holding the view that was not found.
        missingId: {
            id = R.id.accountCard;
            ConstraintLayout accountCard = ViewBindings.findChildViewById(rootView, id);
            if (accountCard == null) {
                break missingId;
            }

            id = R.id.rvAccount;
            RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
            if (rvAccount == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Only the title bar is wrapped in a nested binding; the other six lookups store the
            // raw views.
            ViewBaseTitleBarBinding binding_titleBar = ViewBaseTitleBarBinding.bind(titleBar);

            id = R.id.tvCancelAccount;
            TextView tvCancelAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelAccount == null) {
                break missingId;
            }

            id = R.id.tvLogout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tvManage;
            TextView tvManage = ViewBindings.findChildViewById(rootView, id);
            if (tvManage == null) {
                break missingId;
            }

            id = R.id.tvSwitchHint;
            TextView tvSwitchHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchHint == null) {
                break missingId;
            }

            return new ActivityAccountManagerBinding((ConstraintLayout) rootView, accountCard,
                    rvAccount, binding_titleBar, tvCancelAccount, tvLogout, tvManage,
                    tvSwitchHint);
        }
        // Example: if tvLogout is absent, the four lookups before it passed and id still holds
        // R.id.tvLogout. The message therefore ends with that resource name in package:id/tvLogout
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
