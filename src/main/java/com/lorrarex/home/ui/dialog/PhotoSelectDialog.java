package com.lorrarex.home.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.lorrarex.cartoon.R;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.utils.GlideImageLoader;
import com.lorrarex.home.utils.ImageCompressor;

import java.io.FileNotFoundException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialog offering album, camera, default and cancel options. The chosen image path goes to
 * onPhotoSelected.
 */
public final class PhotoSelectDialog extends BaseDialog {
    public static final int DEFAULT_FLAG = 0;
    public final Context context;
    public final boolean useDefaultHeader;
    public final boolean openPickerOnShow;
    public final boolean showDefaultOption;
    public final vb.l_2<String, kb.n_2> onPhotoSelected;

    public PhotoSelectDialog(Context context, boolean useDefaultHeader, boolean showDefaultOption, vb.l_2 onPhotoSelected, int i) {
        super(context, 0);
        wb.j_2.f(context, "mContext");
        this.context = context;
        // Bit 2 of i forces the flag to false whatever argument was given. For example, i = 2
        // gives false even when useDefaultHeader is true.
        this.useDefaultHeader = (i & 2) != 0 ? false : useDefaultHeader;
        // This is always false, so initViews never opens the picker by itself.
        this.openPickerOnShow = false;
        // Bit 8 of i forces this flag to false. For example, i = 10 sets bits 2 and 8, which
        // clears both flags.
        this.showDefaultOption = (i & 8) != 0 ? false : showDefaultOption;
        this.onPhotoSelected = onPhotoSelected;
    }

    /**
     * The dialog is dismissed before the camera check. On success the method returns silently.
     * Otherwise str is passed to g_2.x.
     */
    public static final void launchCamera(Context context, PhotoSelectDialog photoSelectDialog) {
        Object outcome;
        photoSelectDialog.dismiss();
        String str = "此设备无法启动相机，请从相册选择相片";
        if (new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(context.getPackageManager()) != null) {
            try {
                // context must be an Activity, or this cast throws ClassCastException.
                c6.w_2 cameraRequest = new c6.w_2(new androidx.appcompat.widget.m_2((Activity) context));
                ((ma.a_2) cameraRequest.a).Z = new ImageCompressor();
                ((ma.a_2) cameraRequest.a).R = true;
                cameraRequest.a(new PickResultCallback(photoSelectDialog));
                outcome = kb.n_2.a;
            } catch (Throwable th) {
                outcome = kb.j_2.a(th);
            }
            // no failure recorded: the camera was started
            if (kb.i_2.a(outcome) == null) {
                return;
            }
            // The no-camera message is replaced only when an activity resolves for IMAGE_CAPTURE
            // but starting the request failed.
            str = "打开相机失败，请从相册选择相片";
        }
        com.bumptech.glide.g_2.x(str);
    }

    @Override // com.lorrarex.home.ui.dialog.BaseDialog
    public final void initViews() {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        TextView textView = (TextView) findViewById(R.id.tvCancel);
        if (textView != null) {
            ViewUtils.setOnClickThrottled(textView, new DismissClickListener(this));
        }
        TextView textView2 = (TextView) findViewById(R.id.tvPhoto);
        Context context = this.context;
        if (textView2 != null) {
            ViewUtils.setOnClickThrottled(textView2, new StoragePermissionClickListener(context, this));
        }
        TextView textView3 = (TextView) findViewById(R.id.tvCamera);
        if (textView3 != null) {
            ViewUtils.setOnClickThrottled(textView3, new CameraPermissionClickListener(context, this));
        }
        TextView textView4 = (TextView) findViewById(R.id.tvDefault);
        // tvDefault becomes visible only when showDefaultOption is true. Its click handler is
        // attached either way.
        if (this.showDefaultOption && textView4 != null) {
            textView4.setVisibility(0);
        }
        if (textView4 != null) {
            ViewUtils.setOnClickThrottled(textView4, new DefaultOptionClickHandler(this));
        }
        if (this.openPickerOnShow) {
            openPictureSelector(context);
        }
    }

    @Override // com.lorrarex.home.ui.dialog.BaseDialog
    public final int getLayoutId() {
        return this.useDefaultHeader ? R.layout.dialog_photo_default_header : R.layout.dialog_photo;
    }

    /**
     * The dialog is dismissed first, and context must be an Activity. The config is registered
     * with ma.b_2 before its fields are set. These later writes still apply because it is the same
     * object.
     */
    public final void openPictureSelector(Context context) {
        dismiss();
        Activity activity = (Activity) context;
        SoftReference activityRef = new SoftReference<>(activity);
        new SoftReference<>(null);
        ma.a_2 config = new ma.a_2();
        ma.b_2.a().a.add(config);
        config.a = 1;
        config.j = config.j;
        config.K = true;
        config.i = 1;
        config.p = false;
        config.Z = new ImageCompressor();
        config.R = true;
        config.Y = GlideImageLoader.Holder.INSTANCE;
        sa.k_2 callback = new sa.k_2<qa.a_2>() {
            @Override // sa.k_2
            public final void a(ArrayList<qa.a_2> result) {
                wb.j_2.f(result, "result");
                List list;
                try {
                    // lets the FileNotFoundException handler below compile
                    if (false) {
                        throw (FileNotFoundException) null;
                    }
                    // Each path uses e when e is non-null and non-empty, and falls back to c
                    // otherwise.
                    ArrayList pathList = new ArrayList<>(lb.i_2.A(result));
                    for (qa.a_2 media : result) {
                        wb.j_2.c(media);
                        pathList.add(media.e == null || media.e.length() == 0 ? media.c : media.e);
                    }
                    list = lb.o_2.W(pathList);
                } catch (FileNotFoundException e) {
                    ArrayList fallbackList = new ArrayList<>(lb.i_2.A(result));
                    for (qa.a_2 media : result) {
                        wb.j_2.c(media);
                        // The fallback list takes i from every item.
                        fallbackList.add(media.i);
                    }
                    list = lb.o_2.W(fallbackList);
                }
                ((vb.l_2) PhotoSelectDialog.this.onPhotoSelected).invoke(list.get(0));
            }

            @Override // sa.k_2
            public final void onCancel() {
            }
        };
        // The picker starts only when g9.q_2.i() returns false. Otherwise the call does nothing
        // beyond the dismiss and config setup.
        if (!g9.q_2.i()) {
            Activity host = (Activity) activityRef.get();
            // The SoftReference may already have been cleared, and a cleared reference ends here
            // with a NullPointerException.
            if (host == null) {
                throw new NullPointerException("Activity cannot be null");
            }
            config.Q = true;
            config.b0 = callback;
            // An image engine is required for every mode except 3. It is set above, so this throws
            // only if that assignment is removed.
            if (config.Y == null && config.a != 3) {
                throw new NullPointerException("imageEngine is null,Please implement ImageEngine");
            }
            host.startActivity(new Intent(host, PictureSelectorSupporterActivity.class));
            config.X.a();
            host.overridePendingTransition(R.anim.ps_anim_enter, R.anim.ps_anim_fade_in);
        }
    }
}
