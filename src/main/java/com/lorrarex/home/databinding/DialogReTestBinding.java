/*
 * Binds the dialog_re_test layout: a LinearLayout root with nine required descendants. These are
 * two nested LinearLayouts, three buttons, an edit text, two text views and one stroke text view
 * of the project's own type. inflate builds the tree and passes it to bind, which resolves the
 * nine in a fixed order. The binding is constructed only when every one is present, so a binding
 * never has a null field.
 */
package com.lorrarex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lorrarex.cartoon.R;
import com.lorrarex.home.widget.AlimamaStrokeTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogReTestBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout actionLl;

  public final TextView caTv;

  public final Button closeBtn;

  public final LinearLayout dialogLl;

  public final Button leftBtn;

  /**
   * Typed as the project's stroke text view, so a plain TextView under the message id would pass
   * the null check but fail the cast with ClassCastException.
   */
  public final AlimamaStrokeTextView message;

  public final Button rightBtn;

  public final TextView title;

  /**
   * Cast to EditText, so any EditText subclass under val_et is accepted.
   */
  public final EditText valEt;

  private DialogReTestBinding(LinearLayout rootView, LinearLayout actionLl,
      TextView caTv, Button closeBtn, LinearLayout dialogLl,
      Button leftBtn, AlimamaStrokeTextView message, Button rightBtn,
      TextView title, EditText valEt) {
    this.rootView = rootView;
    this.actionLl = actionLl;
    this.caTv = caTv;
    this.closeBtn = closeBtn;
    this.dialogLl = dialogLl;
    this.leftBtn = leftBtn;
    this.message = message;
    this.rightBtn = rightBtn;
    this.title = title;
    this.valEt = valEt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogReTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogReTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root below gives one path for both cases; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_re_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogReTestBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The nine checks run from action_ll to val_et, and only the earliest missing id is reported;
    // missing both close_btn and title gives close_btn.
    missingId: {
      id = R.id.action_ll;
      LinearLayout actionLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLl == null) {
        break missingId;
      }

      id = R.id.ca_tv;
      TextView caTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caTv == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // This is the same R.id constant that DialogProtocolBinding uses, since ids are shared
      // across layouts; each binding resolves it only within its own tree.
      id = R.id.dialog_ll;
      LinearLayout dialogLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogLl == null) {
        break missingId;
      }

      id = R.id.left_btn;
      Button leftBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.message;
      AlimamaStrokeTextView message = (AlimamaStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.right_btn;
      Button rightBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.val_et;
      EditText valEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (valEt == null) {
        break missingId;
      }

      return new DialogReTestBinding((LinearLayout) rootView, actionLl, caTv, closeBtn, dialogLl,
          leftBtn, message, rightBtn, title, valEt);
    }
    // id still holds the last value assigned before the break, so the name reported is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
