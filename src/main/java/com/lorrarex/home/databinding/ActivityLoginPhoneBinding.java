/*
 * Binds the views of the activity_login_phone layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each child by resource ID in a fixed order and passes the results to the
 * private constructor, so every field is final once built. Twenty-one child views are required,
 * and the first one not found stops the lookup with a NullPointerException naming its ID. The two
 * guideline fields are also looked up, but they are stored as null when absent.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityLoginPhoneBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind fills it by casting the root it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView codeBtn;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final View geViewCode;

  @NonNull
  public final View geViewTel;

  /**
   * Unlike most fields this one can be null, because bind stores whatever the lookup returns
   * without checking it. Code using it must test for null.
   */
  @Nullable
  public final Guideline guidelineEnd;

  @Nullable
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView keyImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView loginBtn;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final EditText telEt;

  @NonNull
  public final TextView tvProtocol;

  private ActivityLoginPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bgLayout,
      @NonNull ImageView btnBack, @NonNull CheckBox cbAgree, @NonNull TextView codeBtn,
      @NonNull EditText codeEt, @NonNull LinearLayout codeLayout, @NonNull TextView codeText,
      @NonNull View geViewCode, @NonNull View geViewTel, @Nullable Guideline guidelineEnd,
      @Nullable Guideline guidelineStart, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView keyImage, @NonNull LinearLayout linearLayout,
      @NonNull ImageView loginBtn, @NonNull ImageView moreImage, @NonNull ImageView phoneImage,
      @NonNull LinearLayout phoneLayout, @NonNull ScrollView scrollView2, @NonNull EditText telEt,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.btnBack = btnBack;
    this.cbAgree = cbAgree;
    this.codeBtn = codeBtn;
    this.codeEt = codeEt;
    this.codeLayout = codeLayout;
    this.codeText = codeText;
    this.geViewCode = geViewCode;
    this.geViewTel = geViewTel;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.keyImage = keyImage;
    this.linearLayout = linearLayout;
    this.loginBtn = loginBtn;
    this.moreImage = moreImage;
    this.phoneImage = phoneImage;
    this.phoneLayout = phoneLayout;
    this.scrollView2 = scrollView2;
    this.telEt = telEt;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attachToParent is true. The parent is still used to
    // build the root's layout parameters, and the addView call below does the attaching. This way
    // bind always receives the inflated root; LayoutInflater.inflate returns the parent instead
    // when it attaches the view itself.
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // A labelled block serves as an early exit: each break skips the constructor call and lands on
    // the exception code after the block. Example: if cbAgree is absent, the bgLayout and btnBack
    // lookups succeed, id becomes R.id.cbAgree, the null check breaks out, and the message names
    // cbAgree.
    missingId: {
      id = R.id.bg_layout;
      // findChildViewById searches the root's descendants, and a null result means the layout has
      // no view with this ID. A view that has this ID but a different class fails with a
      // ClassCastException at this assignment instead.
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.code_btn;
      TextView codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.ge_view_code;
      View geViewCode = ViewBindings.findChildViewById(rootView, id);
      if (geViewCode == null) {
        break missingId;
      }

      id = R.id.ge_view_tel;
      View geViewTel = ViewBindings.findChildViewById(rootView, id);
      if (geViewTel == null) {
        break missingId;
      }

      // The guidelines are optional and may be absent from this layout
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guideline_end);
      // These two lookups pass the ID directly and leave id unchanged, so a missing guideline
      // never reaches the exception path.
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guideline_start);

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.key_image;
      ImageView keyImage = ViewBindings.findChildViewById(rootView, id);
      if (keyImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.login_btn;
      ImageView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.more_image;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.phone_image;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tel_et;
      EditText telEt = ViewBindings.findChildViewById(rootView, id);
      if (telEt == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws a
      // ClassCastException here, even after all lookups have passed.
      return new ActivityLoginPhoneBinding((ConstraintLayout) rootView, bgLayout, btnBack, cbAgree,
          codeBtn, codeEt, codeLayout, codeText, geViewCode, geViewTel, guidelineEnd,
          guidelineStart, imageView, imageView2, imageView3, keyImage, linearLayout, loginBtn,
          moreImage, phoneImage, phoneLayout, scrollView2, telEt, tvProtocol);
    }
    // Runs only on the failure path. getResourceName turns the numeric ID into its full name, in
    // the form package:id/entry, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
