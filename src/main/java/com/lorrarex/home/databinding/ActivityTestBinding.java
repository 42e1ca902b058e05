/*
 * Binds the test activity layout, a LinearLayout root holding a FrameLayout fragment container and
 * a MaterialToolbar, to typed fields. inflate builds the view tree and passes the root to bind,
 * which looks up both children by ID and either returns a binding with both set or throws naming
 * the one that was missing.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityTestBinding implements ViewBinding {
    public final FrameLayout fragmentContainer;
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;

    private ActivityTestBinding(LinearLayout rootView, FrameLayout fragmentContainer, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override // viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTestBinding bind(View rootView) {
        // id tracks the lookup in progress: if the container is found but the toolbar is not, id
        // is R.id.toolbar when the exception is built.
        int id = R.id.fragment_container;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fragment_container);
        if (fragmentContainer != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar != null) {
                // The root is cast to LinearLayout, so a root of any other type throws
                // ClassCastException.
                return new ActivityTestBinding((LinearLayout) rootView, fragmentContainer, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
