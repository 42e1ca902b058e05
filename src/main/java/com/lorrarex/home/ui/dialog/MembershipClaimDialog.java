/*
 * Full-screen dialog with two image buttons, one to add a teacher and one to cancel.
 * BaseCenterDialog disables outside taps and the back key, so these buttons are the only way out.
 * Each button dismisses the dialog first and then runs the callback given to the constructor, so
 * the dialog is already closed when the caller reacts.
 */
package com.lorrarex.home.ui.dialog;

import android.app.Activity;
import android.view.Window;
import android.widget.ImageView;

import com.lorrarex.cartoon.R;
import com.lorrarex.common.utils.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MembershipClaimDialog extends BaseCenterDialog {
    public final Function0<Unit> onAddTeacherClick;
    public final Function0<Unit> onCancelClick;

    public MembershipClaimDialog(Activity context, Function0 onAddTeacherClick, Function0 onCancelClick) {
        super(context);
        Intrinsics.checkNotNullParameter(onCancelClick, "onCancelClick");
        this.onAddTeacherClick = onAddTeacherClick;
        this.onCancelClick = onCancelClick;
    }

    @Override
    public final void setupViews() {
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height, so the window covers the whole screen.
            // setupViews runs after setContentView, so the window is already set up by this point.
            window.setLayout(-1, -1);
        }

        final class AddTeacherClickAction extends Lambda implements Function1 {
            public AddTeacherClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object clicked) {
                ImageView it = (ImageView) clicked;
                // Dismiss runs before the callback, the same order CancelClickAction uses, so a
                // callback that opens another screen or dialog does not leave this one on top.
                MembershipClaimDialog.this.dismiss();
                MembershipClaimDialog.this.onAddTeacherClick.invoke();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.bindPressEffect(findViewById(R.id.ivAddTeacher), new AddTeacherClickAction());
        final class CancelClickAction extends Lambda implements Function1 {
            public CancelClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object clicked) {
                ImageView it = (ImageView) clicked;
                MembershipClaimDialog.this.dismiss();
                MembershipClaimDialog.this.onCancelClick.invoke();
                return Unit.INSTANCE;
            }
        }
        ViewUtils.bindPressEffect(findViewById(R.id.ivCancel), new CancelClickAction());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_device_membership_claim;
    }
}
