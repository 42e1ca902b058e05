/*
 * Dialog that offers three ways to supply a photo: a single-image picker, the camera, or a default
 * option. initViews gives the photo, camera and default views throttled click listeners.
 * openPictureSelector configures and launches the picture library's selector, and its result
 * callback hands one file path to onPhotoSelected. launchCamera starts the same library's camera
 * flow, and the default option passes an empty string. openPictureSelector, launchCamera and the
 * default handler each dismiss the dialog first, and useDefaultHeader picks which layout is
 * inflated.
 */
package com.lorrarex.home.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DoubleUtils;
import com.lorrarex.cartoon.R;
import com.lorrarex.common.utils.ToastUtils;
import com.lorrarex.common.utils.ViewUtils;
import com.lorrarex.home.utils.GlideImageLoader;
import com.lorrarex.home.utils.ImageCompressor;

import java.io.FileNotFoundException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoSelectDialog extends BaseDialog {
    public static final int DEFAULT_FLAG = 0;
    public final Context context;
    /**
     * Chooses the layout that getLayoutId returns.
     */
    public final boolean useDefaultHeader;
    /**
     * Read at the end of initViews; when true, the picker opens as soon as the views are built.
     */
    public final boolean openPickerOnShow;
    /**
     * When true, initViews makes the tvDefault view visible.
     */
    public final boolean showDefaultOption;
    /**
     * Receives the chosen file path, or an empty string from the default option.
     */
    public final Function1<String, Unit> onPhotoSelected;

    /**
     * The last argument is a bit mask. The 2 bit forces useDefaultHeader to false and the 8 bit
     * forces showDefaultOption to false, whatever was passed. For example, i = 10 sets both to
     * false, while i = 0 keeps both arguments as given.
     */
    public PhotoSelectDialog(Context context, boolean useDefaultHeader, boolean showDefaultOption, Function1<String, Unit> onPhotoSelected, int i) {
        super(context, 0);
        // context must be non-null; it is kept because the listeners and openPictureSelector
        // receive it, and openPictureSelector casts it to Activity.
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.context = context;
        this.useDefaultHeader = (i & 2) != 0 ? false : useDefaultHeader;
        this.openPickerOnShow = false;
        this.showDefaultOption = (i & 8) != 0 ? false : showDefaultOption;
        this.onPhotoSelected = onPhotoSelected;
    }

    /**
     * Dismisses the dialog, then starts the library's camera flow only if some app resolves an
     * image-capture intent. Two cases end in a toast: no such app gives the first message, and an
     * exception while building or starting the request gives the second. When the camera starts,
     * no toast is shown and the result goes to a PickResultCallback holding this dialog.
     */
    public static final void launchCamera(Context context, PhotoSelectDialog photoSelectDialog) {
        Object outcome;
        photoSelectDialog.dismiss();
        // Default message for when no camera app is found; it is replaced below if the launch
        // itself fails.
        String str = "此设备无法启动相机，请从相册选择相片";
        if (new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(context.getPackageManager()) != null) {
            try {
                // The cast throws ClassCastException when context is not an Activity, and that is
                // caught below like any other failure.
                PictureSelectionCameraModel cameraRequest = PictureSelector.create((Activity) context).openCamera(SelectMimeType.ofImage());
                // Camera shots use the same ImageCompressor as picks made through
                // openPictureSelector.
                cameraRequest.setCompressEngine(new ImageCompressor());
                cameraRequest.forResult(new PickResultCallback(photoSelectDialog));
                outcome = Unit.INSTANCE;
            } catch (Throwable th) {
                // The throwable is wrapped as a Kotlin Result failure instead of being rethrown,
                // so the check below can choose the message.
                outcome = ResultKt.createFailure(th);
            }
            // no failure recorded: the camera was started
            if (!(outcome instanceof Result.Failure)) {
                return;
            }
            str = "打开相机失败，请从相册选择相片";
        }
        // Reached only when no camera app exists or when the launch failed.
        ToastUtils.showToast(str);
    }

    @Override // com.lorrarex.home.ui.dialog.BaseDialog
    public final void initViews() {
        // Both a tap outside the dialog and the back key close it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Each view is looked up by id and may be missing from the inflated layout, so every
        // listener is guarded by a null check.
        TextView textView = (TextView) findViewById(R.id.tvCancel);
        if (textView != null) {
            ViewUtils.setOnClickThrottled(textView, new DismissClickListener(this));
        }
        TextView textView2 = (TextView) findViewById(R.id.tvPhoto);
        Context context = this.context;
        if (textView2 != null) {
            // The photo and camera listeners get the context stored at construction, not the
            // view's own context.
            ViewUtils.setOnClickThrottled(textView2, new StoragePermissionClickListener(context, this));
        }
        TextView textView3 = (TextView) findViewById(R.id.tvCamera);
        if (textView3 != null) {
            ViewUtils.setOnClickThrottled(textView3, new CameraPermissionClickListener(context, this));
        }
        TextView textView4 = (TextView) findViewById(R.id.tvDefault);
        // Unless showDefaultOption is true, the view keeps the visibility its layout gives it; the
        // click handler below is attached either way.
        if (this.showDefaultOption && textView4 != null) {
            textView4.setVisibility(0);
        }
        if (textView4 != null) {
            ViewUtils.setOnClickThrottled(textView4, new DefaultOptionClickHandler(this));
        }
        // When set, the picker opens at once, and openPictureSelector dismisses the dialog that
        // was just built.
        if (this.openPickerOnShow) {
            openPictureSelector(context);
        }
    }

    @Override // com.lorrarex.home.ui.dialog.BaseDialog
    public final int getLayoutId() {
        // Uses the layout variant with the default header when useDefaultHeader is true.
        return this.useDefaultHeader ? R.layout.dialog_photo_default_header : R.layout.dialog_photo;
    }

    /**
     * The dialog is dismissed first, and context must be an Activity. The config is registered
     * with SelectorProviders before its fields are set. These later writes still apply because it is the same
     * object.
     */
    public final void openPictureSelector(Context context) {
        dismiss();
        Activity activity = (Activity) context;
        // The SoftReference holds the activity until the guarded launch below reads it back; if
        // the reference has been cleared, that launch throws NullPointerException.
        SoftReference activityRef = new SoftReference<>(activity);
        SelectorConfig config = new SelectorConfig();
        SelectorProviders.getInstance().addSelectorConfigQueue(config);
        config.chooseMode = 1;
        config.isDirectReturnSingle = true;
        config.selectionMode = 1;
        // Compression is turned on with ImageCompressor, images load through GlideImageLoader, and
        // the picker's own camera entry is hidden.
        config.isDisplayCamera = false;
        config.compressFileEngine = new ImageCompressor();
        config.isCompressEngine = true;
        config.imageEngine = GlideImageLoader.Holder.INSTANCE;
        // onCancel does nothing, so leaving the picker without a choice never calls
        // onPhotoSelected.
        OnResultCallbackListener<LocalMedia> callback = new OnResultCallbackListener<LocalMedia>() {
            @Override // OnResultCallbackListener
            public final void onResult(ArrayList<LocalMedia> result) {
                Intrinsics.checkNotNullParameter(result, "result");
                List list;
                try {
                    // lets the FileNotFoundException handler below compile
                    if (false) {
                        throw (FileNotFoundException) null;
                    }
                    // Each path uses the compress path when it is non-null and non-empty, and
                    // falls back to the real path otherwise.
                    ArrayList pathList = new ArrayList<>(result.size());
                    for (LocalMedia media : result) {
                        Intrinsics.checkNotNull(media);
                        pathList.add(media.getCompressPath() == null || media.getCompressPath().length() == 0 ? media.getRealPath() : media.getCompressPath());
                    }
                    // The paths are copied into a read-only list before the first element is read.
                    list = CollectionsKt.toList(pathList);
                } catch (FileNotFoundException e) {
                    ArrayList fallbackList = new ArrayList<>(result.size());
                    for (LocalMedia media : result) {
                        Intrinsics.checkNotNull(media);
                        // The fallback list takes the available path from every item.
                        fallbackList.add(media.getAvailablePath());
                    }
                    list = CollectionsKt.toList(fallbackList);
                }
                ((Function1) PhotoSelectDialog.this.onPhotoSelected).invoke(list.get(0));
            }

            @Override // OnResultCallbackListener
            public final void onCancel() {
            }
        };
        // When the library reports a fast double click, nothing is launched, even though the
        // dialog was already dismissed above.
        if (!DoubleUtils.isFastDoubleClick()) {
            Activity host = (Activity) activityRef.get();
            if (host == null) {
                throw new NullPointerException("Activity cannot be null");
            }
            // The result listener is attached only here, after the double-click check, so a
            // skipped launch leaves the config without a callback.
            config.isResultListenerBack = true;
            config.onResultCallListener = callback;
            if (config.imageEngine == null && config.chooseMode != 3) {
                throw new NullPointerException("imageEngine is null,Please implement ImageEngine");
            }
            host.startActivity(new Intent(host, PictureSelectorSupporterActivity.class));
            config.selectorStyle.getWindowAnimationStyle();
            // overridePendingTransition must follow startActivity so the enter animations apply to
            // this launch.
            host.overridePendingTransition(R.anim.ps_anim_enter, R.anim.ps_anim_fade_in);
        }
    }
}
