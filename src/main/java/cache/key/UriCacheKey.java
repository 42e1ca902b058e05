/*
 * Builds cache keys from a Uri: its string form, with the current night-mode bits appended for
 * android.resource URIs.
 */
package cache.key;

import android.graphics.Bitmap;
import android.net.Uri;

import f4.RequestTarget;

import k4.ImageConstants;

import wb.StringUtil;

public final class UriCacheKey implements CacheKey {
    @Override
    public final String getKey(Object data, RequestTarget target) {
        Uri uri = (Uri) data;
        if (StringUtil.areEqual(uri.getScheme(), "android.resource")) {
            String key = String.valueOf(uri);
            // Masking uiMode with 48 keeps only its night-mode bits, so one resource gets separate
            // keys in light and dark themes.
            int nightMode = target.context.getResources().getConfiguration().uiMode & 48;
            Bitmap.Config[] configs = ImageConstants.BITMAP_CONFIGS;
            return key + '-' + nightMode;
        }
        return uri.toString();
    }
}
