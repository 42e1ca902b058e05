/*
 * Wraps the activity_device_info layout. inflate builds the view tree and passes its root to bind,
 * which looks up each required child by id and hands the found views to a private constructor that
 * stores them in public final fields. The first id that is not found ends the lookup with a
 * NullPointerException naming that id, so a binding object exists only when every listed view was
 * present. The title bar is kept as a nested binding built from its container view rather than as
 * a plain view.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

/** Binding wrapper for layout activity_device_info. */
public final class ActivityDeviceInfoBinding implements ViewBinding {

    /**
     * Held privately and exposed only through getRoot, which returns it as a ConstraintLayout so
     * callers need no cast.
     */
    private final ConstraintLayout rootView;
    /**
     * Nested binding built by ViewBaseTitleBarBinding.bind from the view found under
     * R.id.titleBar; the title bar's own children are reached through this object.
     */
    public final ViewBaseTitleBarBinding titleBar;
    /**
     * The TextViews come in Label/Value pairs by name; this class only stores the references and
     * never sets their text.
     */
    public final TextView tvAppNameLabel;
    public final TextView tvAppNameValue;
    public final TextView tvDeviceModelLabel;
    public final TextView tvDeviceModelValue;
    public final TextView tvNetworkLabel;
    public final TextView tvNetworkValue;
    public final TextView tvSystemVersionLabel;
    public final TextView tvSystemVersionValue;
    public final TextView tvUserIdLabel;
    public final TextView tvUserIdValue;
    public final TextView tvVersionLabel;
    public final TextView tvVersionValue;
    /**
     * Plain View references for the ids vAppName through vVersion; they are typed as View, so any
     * type-specific call needs a cast by the caller.
     */
    public final View vAppName;
    public final View vDeviceModel;
    public final View vNetwork;
    public final View vSystemVersion;
    public final View vUserId;
    public final View vVersion;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private ActivityDeviceInfoBinding(ConstraintLayout rootView, ViewBaseTitleBarBinding titleBar,
            TextView tvAppNameLabel, TextView tvAppNameValue, TextView tvDeviceModelLabel,
            TextView tvDeviceModelValue, TextView tvNetworkLabel, TextView tvNetworkValue,
            TextView tvSystemVersionLabel, TextView tvSystemVersionValue, TextView tvUserIdLabel,
            TextView tvUserIdValue, TextView tvVersionLabel, TextView tvVersionValue,
            View vAppName, View vDeviceModel, View vNetwork, View vSystemVersion, View vUserId,
            View vVersion) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvAppNameLabel = tvAppNameLabel;
        this.tvAppNameValue = tvAppNameValue;
        this.tvDeviceModelLabel = tvDeviceModelLabel;
        this.tvDeviceModelValue = tvDeviceModelValue;
        this.tvNetworkLabel = tvNetworkLabel;
        this.tvNetworkValue = tvNetworkValue;
        this.tvSystemVersionLabel = tvSystemVersionLabel;
        this.tvSystemVersionValue = tvSystemVersionValue;
        this.tvUserIdLabel = tvUserIdLabel;
        this.tvUserIdValue = tvUserIdValue;
        this.tvVersionLabel = tvVersionLabel;
        this.tvVersionValue = tvVersionValue;
        this.vAppName = vAppName;
        this.vDeviceModel = vDeviceModel;
        this.vNetwork = vNetwork;
        this.vSystemVersion = vSystemVersion;
        this.vUserId = vUserId;
        this.vVersion = vVersion;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout; returns the same
     * object that was passed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params derived from a parent; this is the
     * same as inflate(inflater, null, false).
     */
    public static ActivityDeviceInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDeviceInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false. The parent is used only to build the root's
        // layout params, and attaching is done by hand below, so bind receives the inflated root
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_device_info, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree already inflated from this layout. The root must be a ConstraintLayout, or
     * the final cast throws ClassCastException once all lookups have passed.
     */
    public static ActivityDeviceInfoBinding bind(View rootView) {
        // Any lookup that fails breaks out to report the id of the missing view.
        int id;
        // Each step stores the id before searching, so after a break the variable id still names
        // the missing view. The checks run in this fixed order, and only the first missing id is
        // reported.
        missingId: {
            id = R.id.titleBar;
            // findChildViewById searches below rootView and returns null when nothing matches,
            // which the null checks rely on.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so anything it throws propagates
            // before any later missing id here is checked.
            ViewBaseTitleBarBinding binding_titleBar = ViewBaseTitleBarBinding.bind(titleBar);

            id = R.id.tvAppNameLabel;
            // The cast is unchecked: a view with this id that is not a TextView throws
            // ClassCastException instead of the missing-view error.
            TextView tvAppNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAppNameLabel == null) {
                break missingId;
            }

            id = R.id.tvAppNameValue;
            TextView tvAppNameValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAppNameValue == null) {
                break missingId;
            }

            id = R.id.tvDeviceModelLabel;
            TextView tvDeviceModelLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceModelLabel == null) {
                break missingId;
            }

            id = R.id.tvDeviceModelValue;
            TextView tvDeviceModelValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceModelValue == null) {
                break missingId;
            }

            id = R.id.tvNetworkLabel;
            TextView tvNetworkLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkLabel == null) {
                break missingId;
            }

            id = R.id.tvNetworkValue;
            TextView tvNetworkValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkValue == null) {
                break missingId;
            }

            id = R.id.tvSystemVersionLabel;
            TextView tvSystemVersionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSystemVersionLabel == null) {
                break missingId;
            }

            id = R.id.tvSystemVersionValue;
            TextView tvSystemVersionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSystemVersionValue == null) {
                break missingId;
            }

            id = R.id.tvUserIdLabel;
            TextView tvUserIdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserIdLabel == null) {
                break missingId;
            }

            id = R.id.tvUserIdValue;
            TextView tvUserIdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserIdValue == null) {
                break missingId;
            }

            id = R.id.tvVersionLabel;
            TextView tvVersionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVersionLabel == null) {
                break missingId;
            }

            id = R.id.tvVersionValue;
            TextView tvVersionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVersionValue == null) {
                break missingId;
            }

            id = R.id.vAppName;
            View vAppName = ViewBindings.findChildViewById(rootView, id);
            if (vAppName == null) {
                break missingId;
            }

            id = R.id.vDeviceModel;
            View vDeviceModel = ViewBindings.findChildViewById(rootView, id);
            if (vDeviceModel == null) {
                break missingId;
            }

            id = R.id.vNetwork;
            View vNetwork = ViewBindings.findChildViewById(rootView, id);
            if (vNetwork == null) {
                break missingId;
            }

            id = R.id.vSystemVersion;
            View vSystemVersion = ViewBindings.findChildViewById(rootView, id);
            if (vSystemVersion == null) {
                break missingId;
            }

            id = R.id.vUserId;
            View vUserId = ViewBindings.findChildViewById(rootView, id);
            if (vUserId == null) {
                break missingId;
            }

            id = R.id.vVersion;
            View vVersion = ViewBindings.findChildViewById(rootView, id);
            if (vVersion == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The argument order must match the
            // constructor's parameter order, because many adjacent parameters share a type and a
            // swap would still compile.
            return new ActivityDeviceInfoBinding((ConstraintLayout) rootView, binding_titleBar,
                    tvAppNameLabel, tvAppNameValue, tvDeviceModelLabel, tvDeviceModelValue,
                    tvNetworkLabel, tvNetworkValue, tvSystemVersionLabel, tvSystemVersionValue,
                    tvUserIdLabel, tvUserIdValue, tvVersionLabel, tvVersionValue, vAppName,
                    vDeviceModel, vNetwork, vSystemVersion, vUserId, vVersion);
        }
        // Example: if only tvNetworkLabel is absent, id still holds R.id.tvNetworkLabel,
        // getResourceName returns a name of the form package:id/tvNetworkLabel, and the message
        // ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
