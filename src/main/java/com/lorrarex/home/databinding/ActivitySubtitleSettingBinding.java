/*
 * Binds the subtitle settings layout to typed fields. inflate turns the layout resource into a
 * view tree and hands its root to bind, which looks up each required child by ID and passes them
 * all to the private constructor. The title bar is held as a nested binding built from its own
 * container view. bind either returns a binding with every field set or throws before any instance
 * exists, so callers never receive a partly filled binding.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class ActivitySubtitleSettingBinding implements ViewBinding {
    public final ConstraintLayout clBody;
    public final ConstraintLayout clContent;
    public final ConstraintLayout clFontSize;
    public final ConstraintLayout clWordColor;
    /**
     * Kept private and reached through getRoot, which returns it as the narrower ConstraintLayout
     * type.
     */
    private final ConstraintLayout rootView;
    /**
     * Nested binding for the title bar; that bar's own child views are reached through it, not
     * through fields here.
     */
    public final ViewBaseTitleBarBinding titleBar;
    public final TextView tvColorTitle;
    public final AppCompatRadioButton tvFontLarge;
    public final AppCompatRadioButton tvFontMedium;
    public final AppCompatRadioButton tvFontSmall;
    public final TextView tvFontTitle;
    public final TextView tvWordColor;
    public final View vColorDivider;
    public final View vFontDivider;

    /**
     * Private so that bind is the only caller, and bind calls it only after every lookup has
     * succeeded, so no argument is null.
     */
    private ActivitySubtitleSettingBinding(ConstraintLayout rootView, ConstraintLayout clBody, ConstraintLayout clContent, ConstraintLayout clFontSize, ConstraintLayout clWordColor, ViewBaseTitleBarBinding titleBar, TextView tvColorTitle, AppCompatRadioButton tvFontLarge, AppCompatRadioButton tvFontMedium, AppCompatRadioButton tvFontSmall, TextView tvFontTitle, TextView tvWordColor, View vColorDivider, View vFontDivider) {
        this.rootView = rootView;
        this.clBody = clBody;
        this.clContent = clContent;
        this.clFontSize = clFontSize;
        this.clWordColor = clWordColor;
        this.titleBar = titleBar;
        this.tvColorTitle = tvColorTitle;
        this.tvFontLarge = tvFontLarge;
        this.tvFontMedium = tvFontMedium;
        this.tvFontSmall = tvFontSmall;
        this.tvFontTitle = tvFontTitle;
        this.tvWordColor = tvWordColor;
        this.vColorDivider = vColorDivider;
        this.vFontDivider = vFontDivider;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root has no parent until the caller adds it
     * somewhere.
     */
    public static ActivitySubtitleSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySubtitleSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by addView below, so
        // bind gets the layout's own root either way; when attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_subtitle_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySubtitleSettingBinding bind(View rootView) {
        View titleBarView;
        View vColorDivider;
        View vFontDivider;
        // id always holds the ID of the lookup in progress, so a failed check leaves it naming the
        // first missing view; for example, if clBody and clContent are found but clFontSize is
        // not, id is R.id.clFontSize when control falls through to the throw.
        int id = R.id.clBody;
        ConstraintLayout clBody = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clBody);
        if (clBody != null) {
            id = R.id.clContent;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clContent);
            if (clContent != null) {
                id = R.id.clFontSize;
                ConstraintLayout clFontSize = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clFontSize);
                if (clFontSize != null) {
                    id = R.id.clWordColor;
                    ConstraintLayout clWordColor = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clWordColor);
                    // The assignment inside the condition sets id to the title bar's ID just
                    // before searching for it; if clWordColor is missing, short-circuiting skips
                    // that assignment and id still names clWordColor.
                    if (clWordColor != null && (titleBarView = ViewBindings.findChildViewById(rootView, (id = R.id.titleBar))) != null) {
                        // Wraps the found container in its own binding, which resolves the title
                        // bar's children.
                        ViewBaseTitleBarBinding titleBar = ViewBaseTitleBarBinding.bind(titleBarView);
                        id = R.id.tvColorTitle;
                        TextView tvColorTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvColorTitle);
                        if (tvColorTitle != null) {
                            id = R.id.tvFontLarge;
                            AppCompatRadioButton tvFontLarge = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, R.id.tvFontLarge);
                            if (tvFontLarge != null) {
                                id = R.id.tvFontMedium;
                                AppCompatRadioButton tvFontMedium = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, R.id.tvFontMedium);
                                if (tvFontMedium != null) {
                                    id = R.id.tvFontSmall;
                                    AppCompatRadioButton tvFontSmall = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, R.id.tvFontSmall);
                                    if (tvFontSmall != null) {
                                        id = R.id.tvFontTitle;
                                        TextView tvFontTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFontTitle);
                                        if (tvFontTitle != null) {
                                            id = R.id.tvWordColor;
                                            TextView tvWordColor = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWordColor);
                                            // Same inline pattern as above: each divider's ID is
                                            // stored in id only when the checks before it have
                                            // passed, so the message names whichever of the three
                                            // views was absent.
                                            if (tvWordColor != null && (vColorDivider = ViewBindings.findChildViewById(rootView, (id = R.id.vColorDivider))) != null && (vFontDivider = ViewBindings.findChildViewById(rootView, (id = R.id.vFontDivider))) != null) {
                                                // Reached only when all thirteen lookups succeed;
                                                // the root is cast to ConstraintLayout, so a root of
                                                // another type throws ClassCastException here.
                                                return new ActivitySubtitleSettingBinding((ConstraintLayout) rootView, clBody, clContent, clFontSize, clWordColor, titleBar, tvColorTitle, tvFontLarge, tvFontMedium, tvFontSmall, tvFontTitle, tvWordColor, vColorDivider, vFontDivider);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to this line; getResourceName turns the numeric ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
