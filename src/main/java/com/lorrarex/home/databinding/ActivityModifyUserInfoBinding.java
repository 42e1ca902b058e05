/*
 * Binds the views of the activity_modify_user_info layout to typed fields. The inflate overloads
 * create the view tree and pass its root to bind. bind resolves each child by ID in a fixed order
 * and fills the private constructor. Twelve views are required, and the first one missing ends the
 * lookup with a NullPointerException naming its ID. The two guidelines may be null. The title bar
 * is exposed as a ViewBaseTitleBarBinding built from its child view, not as the view itself.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityModifyUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNickname;

  @Nullable
  public final Guideline guidelineEnd;

  @Nullable
  public final Guideline guidelineStart;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final ScrollView scrollContent;

  /**
   * Holds a binding object, not a View. bind wraps the found child with
   * ViewBaseTitleBarBinding.bind and stores the result here.
   */
  @NonNull
  public final ViewBaseTitleBarBinding titleBar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdaySelect;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReplaceAvatar;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Receives the title bar already wrapped, so the raw title bar view is not kept in a separate
   * field. Only bind calls this, after every required lookup has succeeded.
   */
  private ActivityModifyUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNickname, @Nullable Guideline guidelineEnd, @Nullable Guideline guidelineStart,
      @NonNull ShapeableImageView ivLogo, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioGroup rgSex, @NonNull ScrollView scrollContent,
      @NonNull ViewBaseTitleBarBinding titleBar, @NonNull TextView tvBirthday,
      @NonNull TextView tvBirthdaySelect, @NonNull TextView tvNickname,
      @NonNull TextView tvReplaceAvatar, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivLogo = ivLogo;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.rgSex = rgSex;
    this.scrollContent = scrollContent;
    this.titleBar = titleBar;
    this.tvBirthday = tvBirthday;
    this.tvBirthdaySelect = tvBirthdaySelect;
    this.tvNickname = tvNickname;
    this.tvReplaceAvatar = tvReplaceAvatar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters but does not attach. bind therefore gets
    // the layout root, not the parent that inflate would return if it attached the view itself.
    View root = inflater.inflate(R.layout.activity_modify_user_info, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the code after this block. At that point id still holds the ID
    // that was being looked up, and that ID is used to build the error message.
    missingId: {
      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      // The guidelines are optional and may be absent from this layout
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guideline_end);
      // Like guidelineEnd, this lookup does not set id, so an absent guideline is stored as null
      // and never triggers the exception.
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, R.id.guideline_start);

      id = R.id.ivLogo;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rgSex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View, because only its presence is checked here. Typed access comes
      // from the nested binding created next.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything thrown while binding the title bar
      // propagates out of this method before tvBirthday and the later views are checked.
      ViewBaseTitleBarBinding binding_titleBar = ViewBaseTitleBarBinding.bind(titleBar);

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvBirthdaySelect;
      TextView tvBirthdaySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdaySelect == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvReplaceAvatar;
      TextView tvReplaceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceAvatar == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityModifyUserInfoBinding((ConstraintLayout) rootView, etNickname,
          guidelineEnd, guidelineStart, ivLogo, radioButton1, radioButton2, rgSex, scrollContent,
          binding_titleBar, tvBirthday, tvBirthdaySelect, tvNickname, tvReplaceAvatar, tvSubmit);
    }
    // Reached only through a break. Converts the numeric ID to its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
