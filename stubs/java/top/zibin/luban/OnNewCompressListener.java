// Stand-in for Luban (top.zibin:Luban / PictureSelector compress module), which is not served here: hears how each compression ends.
package top.zibin.luban;

import java.io.File;

public interface OnNewCompressListener {
    void onStart();
    void onSuccess(String source, File compressFile);
    void onError(String source, Throwable e);
}
