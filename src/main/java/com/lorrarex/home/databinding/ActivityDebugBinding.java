/*
 * Binds the debug settings screen, whose root is a ScrollView rather than a ConstraintLayout. It
 * holds two Switch rows with their title texts and a title bar wrapped in its own binding. inflate
 * builds the layout and hands the root to bind. bind looks up five children in order and, on the
 * first absent one, throws a NullPointerException carrying its resource name. The switches are
 * only located here; this class never reads or sets their checked state.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityDebugBinding implements ViewBinding {
    /**
     * Typed ScrollView, which sets getRoot's return type and the cast at the end of bind.
     */
    private final ScrollView rootView;

    /**
     * Held as android.widget.Switch; a view of another class under this id makes the assignment in
     * bind throw ClassCastException.
     */
    public final Switch switchImagePreload;

    public final Switch switchPreferSoftwareDecoder;

    public final ViewBaseTitleBarBinding titleBar;

    public final TextView tvImagePreloadTitle;

    public final TextView tvPreferSoftwareDecoderTitle;

    private ActivityDebugBinding(ScrollView rootView, Switch switchImagePreload,
            Switch switchPreferSoftwareDecoder, ViewBaseTitleBarBinding titleBar,
            TextView tvImagePreloadTitle, TextView tvPreferSoftwareDecoderTitle) {
        this.rootView = rootView;
        this.switchImagePreload = switchImagePreload;
        this.switchPreferSoftwareDecoder = switchPreferSoftwareDecoder;
        this.titleBar = titleBar;
        this.tvImagePreloadTitle = tvImagePreloadTitle;
        this.tvPreferSoftwareDecoderTitle = tvPreferSoftwareDecoderTitle;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivityDebugBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDebugBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns this layout's root; a non-null parent is needed when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDebugBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.switchImagePreload;
            Switch switchImagePreload = ViewBindings.findChildViewById(rootView, id);
            if (switchImagePreload == null) {
                break missingId;
            }

            id = R.id.switchPreferSoftwareDecoder;
            Switch switchPreferSoftwareDecoder = ViewBindings.findChildViewById(rootView, id);
            if (switchPreferSoftwareDecoder == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Built only once the view exists; its own fields then expose the title bar's
            // children.
            ViewBaseTitleBarBinding binding_titleBar = ViewBaseTitleBarBinding.bind(titleBar);

            id = R.id.tvImagePreloadTitle;
            TextView tvImagePreloadTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvImagePreloadTitle == null) {
                break missingId;
            }

            id = R.id.tvPreferSoftwareDecoderTitle;
            TextView tvPreferSoftwareDecoderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPreferSoftwareDecoderTitle == null) {
                break missingId;
            }

            // A root that is not a ScrollView fails this cast only after all five lookups have
            // succeeded.
            return new ActivityDebugBinding((ScrollView) rootView, switchImagePreload,
                    switchPreferSoftwareDecoder, binding_titleBar, tvImagePreloadTitle,
                    tvPreferSoftwareDecoderTitle);
        }
        // Example: with tvImagePreloadTitle missing, both switches and the title bar are found,
        // the fourth lookup breaks, and id names tvImagePreloadTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
