/*
 * Binds the fragment_test layout, whose root is a LinearLayout, to typed fields for seven buttons,
 * three text views and one FrameLayout container. Both inflate overloads inflate the layout and
 * delegate to bind. bind checks each id in turn and either returns a fully filled binding or
 * throws an exception naming the first absent view.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lorrarex.cartoon.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTestBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout. bind casts the root to this type only after all
   * child lookups succeed.
   */
  private final LinearLayout rootView;

  public final Button btnHideLoading;

  public final Button btnLoadData;

  public final Button btnRequestPermission;

  public final Button btnShowContent;

  public final Button btnShowEmpty;

  public final Button btnShowError;

  public final Button btnShowLoading;

  public final TextView tvLazyLoadStatus;

  public final TextView tvMessage;

  public final TextView tvTitle;

  /**
   * Its lookup uses the id view_content. Ids are resolved only within the given root, so other
   * layouts that reuse the same id do not clash.
   */
  public final FrameLayout viewContent;

  private FragmentTestBinding(LinearLayout rootView, Button btnHideLoading,
      Button btnLoadData, Button btnRequestPermission,
      Button btnShowContent, Button btnShowEmpty, Button btnShowError,
      Button btnShowLoading, TextView tvLazyLoadStatus,
      TextView tvMessage, TextView tvTitle, FrameLayout viewContent) {
    this.rootView = rootView;
    this.btnHideLoading = btnHideLoading;
    this.btnLoadData = btnLoadData;
    this.btnRequestPermission = btnRequestPermission;
    this.btnShowContent = btnShowContent;
    this.btnShowEmpty = btnShowEmpty;
    this.btnShowError = btnShowError;
    this.btnShowLoading = btnShowLoading;
    this.tvLazyLoadStatus = tvLazyLoadStatus;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is detached, and its root gets no layout
   * params from a parent.
   */
  public static FragmentTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than the
    // parent. Attaching happens separately below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names are camelCase forms of the snake_case ids, for example btnHideLoading from
   * btn_hide_loading. A view with the right id but a different class fails its cast with
   * ClassCastException.
   */
  public static FragmentTestBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id pointing at the missing view for the
    // message below.
    missingId: {
      id = R.id.btn_hide_loading;
      Button btnHideLoading = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnHideLoading == null) {
        break missingId;
      }

      id = R.id.btn_load_data;
      Button btnLoadData = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLoadData == null) {
        break missingId;
      }

      id = R.id.btn_request_permission;
      Button btnRequestPermission = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermission == null) {
        break missingId;
      }

      id = R.id.btn_show_content;
      Button btnShowContent = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnShowContent == null) {
        break missingId;
      }

      id = R.id.btn_show_empty;
      Button btnShowEmpty = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnShowEmpty == null) {
        break missingId;
      }

      id = R.id.btn_show_error;
      Button btnShowError = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnShowError == null) {
        break missingId;
      }

      id = R.id.btn_show_loading;
      Button btnShowLoading = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnShowLoading == null) {
        break missingId;
      }

      id = R.id.tv_lazy_load_status;
      TextView tvLazyLoadStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLazyLoadStatus == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      FrameLayout viewContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root cast to LinearLayout is
      // the one check still left.
      return new FragmentTestBinding((LinearLayout) rootView, btnHideLoading, btnLoadData,
          btnRequestPermission, btnShowContent, btnShowEmpty, btnShowError, btnShowLoading,
          tvLazyLoadStatus, tvMessage, tvTitle, viewContent);
    }
    // If btn_load_data were the first absent view, id would be R.id.btn_load_data here. The
    // message would then end with its resource name, such as package:id/btn_load_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
