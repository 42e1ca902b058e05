/*
 * Binds the customer-service screen, giving typed access to seventeen views inside its
 * ConstraintLayout root. These include buttons, images, nested panels, a scroll view, a spacer,
 * text labels and a plain title-bar container. inflate creates the layout and passes its root to
 * bind. bind takes customerServiceRoot from the root itself and looks up the other sixteen
 * children one after another. The first absent child aborts bind with a NullPointerException
 * naming it, so a partially built binding never escapes.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCustomerServiceBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Declared as ImageView; bind attaches no listener to it, so any click handling is set up by
     * the code holding this binding.
     */
    public final ImageView btnBack;

    /**
     * Typed TextView; because findChildViewById is generic, a view of an incompatible class under
     * this id makes the assignment in bind throw ClassCastException.
     */
    public final TextView btnSaveImage;

    public final ConstraintLayout contentPanel;

    /**
     * Same object as rootView; bind takes it by cast, because child lookups never match the root
     * itself.
     */
    public final ConstraintLayout customerServiceRoot;

    public final ImageView ivBanner;

    public final ImageView ivConsultTitle;

    public final ImageView ivTeacherImage;

    public final ImageView ivWechatIcon;

    /**
     * A Space draws nothing, but it is still required, so removing it from the layout makes bind
     * fail.
     */
    public final Space rightSpace;

    public final ScrollView scrollView;

    public final ConstraintLayout teacherCard;

    public final ConstraintLayout teacherOuter;

    /**
     * A plain ConstraintLayout, not wrapped in ViewBaseTitleBarBinding as titleBar is on the other
     * screens bound in this package.
     */
    public final ConstraintLayout titleBar;

    public final TextView tvTitle;

    public final TextView tvWechatAccount;

    public final TextView tvWechatLabel;

    public final ConstraintLayout wechatRow;

    /**
     * Private; arguments follow the field order, and bind is the only caller.
     */
    private ActivityCustomerServiceBinding(ConstraintLayout rootView, ImageView btnBack,
            TextView btnSaveImage, ConstraintLayout contentPanel,
            ConstraintLayout customerServiceRoot, ImageView ivBanner, ImageView ivConsultTitle,
            ImageView ivTeacherImage, ImageView ivWechatIcon, Space rightSpace,
            ScrollView scrollView, ConstraintLayout teacherCard, ConstraintLayout teacherOuter,
            ConstraintLayout titleBar, TextView tvTitle, TextView tvWechatAccount,
            TextView tvWechatLabel, ConstraintLayout wechatRow) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSaveImage = btnSaveImage;
        this.contentPanel = contentPanel;
        this.customerServiceRoot = customerServiceRoot;
        this.ivBanner = ivBanner;
        this.ivConsultTitle = ivConsultTitle;
        this.ivTeacherImage = ivTeacherImage;
        this.ivWechatIcon = ivWechatIcon;
        this.rightSpace = rightSpace;
        this.scrollView = scrollView;
        this.teacherCard = teacherCard;
        this.teacherOuter = teacherOuter;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.tvWechatAccount = tvWechatAccount;
        this.tvWechatLabel = tvWechatLabel;
        this.wechatRow = wechatRow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root. A given parent supplies
        // layout params, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCustomerServiceBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every break leaves id pointing at the failed lookup; the throw below turns that id into
        // a readable name.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSaveImage;
            TextView btnSaveImage = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveImage == null) {
                break missingId;
            }

            id = R.id.contentPanel;
            ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            // No lookup and no id change here: the root is cast directly, so it can never be
            // reported as missing. A root that is not a ConstraintLayout throws ClassCastException
            // at this point, after three lookups have already passed.
            ConstraintLayout customerServiceRoot = (ConstraintLayout) rootView;

            id = R.id.ivBanner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.ivConsultTitle;
            ImageView ivConsultTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivConsultTitle == null) {
                break missingId;
            }

            id = R.id.ivTeacherImage;
            ImageView ivTeacherImage = ViewBindings.findChildViewById(rootView, id);
            if (ivTeacherImage == null) {
                break missingId;
            }

            id = R.id.ivWechatIcon;
            ImageView ivWechatIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWechatIcon == null) {
                break missingId;
            }

            id = R.id.rightSpace;
            Space rightSpace = ViewBindings.findChildViewById(rootView, id);
            if (rightSpace == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.teacherCard;
            ConstraintLayout teacherCard = ViewBindings.findChildViewById(rootView, id);
            if (teacherCard == null) {
                break missingId;
            }

            id = R.id.teacherOuter;
            ConstraintLayout teacherOuter = ViewBindings.findChildViewById(rootView, id);
            if (teacherOuter == null) {
                break missingId;
            }

            // Looked up as a ConstraintLayout and stored raw, with no nested binding built over
            // it.
            id = R.id.titleBar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvWechatAccount;
            TextView tvWechatAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatAccount == null) {
                break missingId;
            }

            id = R.id.tvWechatLabel;
            TextView tvWechatLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatLabel == null) {
                break missingId;
            }

            id = R.id.wechatRow;
            ConstraintLayout wechatRow = ViewBindings.findChildViewById(rootView, id);
            if (wechatRow == null) {
                break missingId;
            }

            // Two arguments carry the root: the cast rootView backs getRoot, and
            // customerServiceRoot is the same view.
            return new ActivityCustomerServiceBinding((ConstraintLayout) rootView, btnBack,
                    btnSaveImage, contentPanel, customerServiceRoot, ivBanner, ivConsultTitle,
                    ivTeacherImage, ivWechatIcon, rightSpace, scrollView, teacherCard,
                    teacherOuter, titleBar, tvTitle, tvWechatAccount, tvWechatLabel, wechatRow);
        }
        // Example: if only wechatRow is absent, fifteen lookups succeed and the sixteenth breaks
        // with id = R.id.wechatRow, so the message ends with id/wechatRow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
