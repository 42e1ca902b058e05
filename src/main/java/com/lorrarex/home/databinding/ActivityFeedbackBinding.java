/*
 * Binds the activity_feedback layout, whose root is a LinearLayout. inflate builds the tree, and
 * bind resolves each required child by id, failing with a NullPointerException that names the
 * first id it cannot find. The root is stored twice, as rootView behind getRoot and as the public
 * feedbackLayout field, so both refer to the same object.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

/** Binding wrapper for layout activity_feedback. */
public final class ActivityFeedbackBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView btnBack;
    public final ImageView commitImage;
    /**
     * Same object as rootView; it is taken from the root directly and never looked up by id.
     */
    public final LinearLayout feedbackLayout;
    public final GridView gridView;
    public final EditText textContact;
    public final EditText textInput;
    public final ConstraintLayout topBar;
    public final ImageView topImage;
    public final TextView tvTitle;

    private ActivityFeedbackBinding(LinearLayout rootView, ImageView btnBack, ImageView commitImage,
            LinearLayout feedbackLayout, GridView gridView, EditText textContact, EditText textInput,
            ConstraintLayout topBar, ImageView topImage, TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.commitImage = commitImage;
        this.feedbackLayout = feedbackLayout;
        this.gridView = gridView;
        this.textContact = textContact;
        this.textInput = textInput;
        this.topBar = topBar;
        this.topImage = topImage;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is always false here. When attachToParent is true the root is added to parent
        // below, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, and the id of the first missing view is the one reported.
     */
    public static ActivityFeedbackBinding bind(View rootView) {
        // Any lookup that fails breaks out to report the id of the missing view.
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.commit_image;
            ImageView commitImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (commitImage == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root is cast rather than
            // searched for. A root that is not a LinearLayout throws ClassCastException here,
            // after btn_back and commit_image have already been checked.
            LinearLayout feedbackLayout = (LinearLayout) rootView;

            id = R.id.gridView;
            GridView gridView = (GridView) ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.text_contact;
            EditText textContact = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (textContact == null) {
                break missingId;
            }

            id = R.id.text_input;
            EditText textInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (textInput == null) {
                break missingId;
            }

            id = R.id.topBar;
            // Unchecked cast: a view with id topBar that is not a ConstraintLayout throws
            // ClassCastException rather than the missing-view error.
            ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.top_image;
            ImageView topImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityFeedbackBinding((LinearLayout) rootView, btnBack, commitImage,
                    feedbackLayout, gridView, textContact, textInput, topBar, topImage, tvTitle);
        }
        // Example: if text_input is missing, id still holds R.id.text_input and the message ends
        // with a name of the form package:id/text_input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
