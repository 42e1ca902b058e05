/*
 * Static helpers for the home screens: per-user preference keys, a tablet-width check, signing out
 * to the phone login screen, and loading an animated resource into an ImageView with a chosen loop
 * count. handleTokenInvalid reaches logoutToLogin only while the activity is still live. The GIF
 * loader sets the loop count inside Glide's ready callback, before Glide shows the drawable.
 */
package com.lorrarex.home.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.lorrarex.common.base.application.AppBaseApplication;
import com.lorrarex.common.bean.User;
import com.lorrarex.common.utils.SharedPrefsUtils;
import com.lorrarex.home.media.player.core.PlaybackManager;
import com.lorrarex.home.ui.activity.LoginPhoneActivity;

public final class HomeUiUtilsKt {

    /**
     * Appends the stored user's id to the key. For example, "draft" with user id 42 gives
     * "draft_uid_42". With no stored user the null is appended as the text "null", giving
     * "draft_uid_null".
     */
    public static final String userScopedKey(String key) {
        User user = SharedPrefsUtils.getUser();
        return new StringBuilder().append(key).append("_uid_").append(user != null ? Integer.valueOf(user.getId()) : null).toString();
    }

    /**
     * Uses the smallest screen width, so the result does not change on rotation; 600dp or wider
     * counts as tablet.
     */
    public static final boolean isTabletLayout() {
        Configuration config = AppBaseApplication.instance.getResources().getConfiguration();
        return config.smallestScreenWidthDp >= 600;
    }

    /**
     * Clears the stored user, sid and login flag and resets playback before opening login.
     * NEW_TASK with CLEAR_TASK empties the back stack, so Back from the login screen cannot return
     * to signed-in screens.
     */
    public static final void logoutToLogin(Activity activity) {
        SharedPrefsUtils.remove2("USER");
        SharedPrefsUtils.remove2("sid");
        SharedPrefsUtils.remove2("isLogin");
        
        PlaybackManager.reset();
        
        Intent intent = new Intent(activity, LoginPhoneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The server said the session is no longer valid: sign out to the login screen. An activity
     * that is already going away is left alone, so a burst of events logs out once.
     */
    public static final void handleTokenInvalid(Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        logoutToLogin(activity);
    }

    
    /**
     * Does nothing once the activity is finishing or destroyed. A null loopCount leaves the
     * animation's own setting untouched. For a GifDrawable, -1 loops forever, 0 uses the file's
     * own count, and any other negative value throws.
     */
    public static final void loadGifWithLoopCount(final ImageView imageView, final Activity activity, int resId, final Integer loopCount) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            // Both caches are bypassed, so every call decodes the resource again.
            Glide.with(activity).asDrawable().load(resId)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Drawable drawable = (Drawable) resource;
                            // On API 28+, an AnimatedImageDrawable gets count minus one, since its
                            // repeat count excludes the first play. So 3 becomes 2, and 0, -1 or
                            // any lower value becomes 0.
                            if (loopCount != null) {
                                int count = loopCount;
                                int intrinsicCount = 0;
                                if (drawable instanceof GifDrawable) {
                                    GifDrawable gifDrawable = (GifDrawable) drawable;
                                    if (count <= 0 && count != -1 && count != 0) {
                                        throw new IllegalArgumentException(
                                                "Loop count must be greater than 0, or equal to LOOP_FOREVER, or equal to LOOP_INTRINSIC");
                                    }
                                    if (count == 0) {
                                        // 使用 GIF 自带的循环次数，为 0 时无限循环
                                        gifDrawable.setLoopCount(GifDrawable.LOOP_INTRINSIC);
                                    } else {
                                        gifDrawable.setLoopCount(count);
                                    }
                                } else if (Build.VERSION.SDK_INT >= 28 && drawable instanceof AnimatedImageDrawable) {
                                    ((AnimatedImageDrawable) drawable).setRepeatCount(count - 1 >= 0 ? count - 1 : intrinsicCount);
                                }
                            }
                            // Returning false lets Glide put the drawable into the ImageView as
                            // usual.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .skipMemoryCache(true)
                    .into(imageView);
        }
    }
}
