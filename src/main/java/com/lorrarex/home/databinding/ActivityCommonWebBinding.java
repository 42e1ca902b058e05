/*
 * Binds the common web screen: a title bar, wrapped in its own binding, and a WebView, both
 * required children of a ConstraintLayout root. inflate builds the layout and calls bind, which
 * looks the two up in order and throws a NullPointerException naming the first one missing.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCommonWebBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ViewBaseTitleBarBinding titleBar;

    /**
     * Only located here; this class sets no settings, client or content on it.
     */
    public final WebView webView;

    private ActivityCommonWebBinding(ConstraintLayout rootView, ViewBaseTitleBarBinding titleBar,
            WebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCommonWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommonWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root; when attachToParent is
        // true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_common_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCommonWebBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            ViewBaseTitleBarBinding binding_titleBar = ViewBaseTitleBarBinding.bind(titleBar);

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed, so a wrong root type surfaces as
            // ClassCastException rather than as a missing-view error.
            return new ActivityCommonWebBinding((ConstraintLayout) rootView, binding_titleBar,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
