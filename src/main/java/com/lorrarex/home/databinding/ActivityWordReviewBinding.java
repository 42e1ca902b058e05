/*
 * Binds the activity_word_review layout to its back button, answer, completion and loading views.
 * inflate passes the inflated tree to bind, which checks four child IDs in order and throws naming
 * the first one missing. The root itself is stored twice, once as the private root and once as
 * wordReviewRoot.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.ui.widget.WordChallengeLoadingView;
import com.lorrarex.home.ui.widget.WordChallengeView;
import com.lorrarex.home.ui.widget.WordReviewCompleteView;

import androidx.viewbinding.ViewBinding;

/**
 * {@link ViewBinding} for {@code activity_word_review.xml}.
 *
 * <p>
 * Fields map directly to view IDs so that Activities can perform safe,
 * strongly typed view access.
 */
public final class ActivityWordReviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView btnBack;

    public final WordChallengeView reviewAnswer;

    public final WordReviewCompleteView reviewComplete;

    public final WordChallengeLoadingView wordChallengeLoading;

    /**
     * Same object that getRoot returns, since bind fills it from rootView itself rather than from
     * a child lookup.
     */
    public final ConstraintLayout wordReviewRoot;

    private ActivityWordReviewBinding(ConstraintLayout rootView, ImageView btnBack,
            WordChallengeView reviewAnswer, WordReviewCompleteView reviewComplete,
            WordChallengeLoadingView wordChallengeLoading, ConstraintLayout wordReviewRoot) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.reviewAnswer = reviewAnswer;
        this.reviewComplete = reviewComplete;
        this.wordChallengeLoading = wordChallengeLoading;
        this.wordReviewRoot = wordReviewRoot;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityWordReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * As in the one-argument form, the inflater never attaches, so bind gets the layout's own
     * root; parent must be non-null when attachToParent is true because addView is called on it.
     */
    public static ActivityWordReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_word_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the four child views are looked up; the root is taken as given and cast, so it needs no
     * ID match of its own.
     */
    public static ActivityWordReviewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.reviewAnswer;
            WordChallengeView reviewAnswer = (WordChallengeView) ViewBindings.findChildViewById(rootView, id);
            if (reviewAnswer == null) {
                break missingId;
            }

            id = R.id.reviewComplete;
            WordReviewCompleteView reviewComplete = (WordReviewCompleteView) ViewBindings.findChildViewById(rootView, id);
            if (reviewComplete == null) {
                break missingId;
            }

            id = R.id.wordChallengeLoading;
            WordChallengeLoadingView wordChallengeLoading = (WordChallengeLoadingView) ViewBindings.findChildViewById(rootView, id);
            if (wordChallengeLoading == null) {
                break missingId;
            }

            // The root is not searched for but cast directly, so it cannot cause a missing-ID
            // error, only a ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout wordReviewRoot = (ConstraintLayout) rootView;

            return new ActivityWordReviewBinding((ConstraintLayout) rootView, btnBack, reviewAnswer, reviewComplete,
                    wordChallengeLoading, wordReviewRoot);
        }
        // id still holds the last attempted ID, one of the four checked above, so the message
        // names the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
