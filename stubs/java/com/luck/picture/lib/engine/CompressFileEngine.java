// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector), which is not served here: compresses the picked files before they are handed back.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

public interface CompressFileEngine {
    /** Compresses each source and answers call.onCallback(source, compressedPath or null) once per source. */
    void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call);
}
