// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector), which is not served here: one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String realPath;
    private String compressPath;

    /** path: the picked uri; realPath: the file it was copied to. */
    public LocalMedia(String path, String realPath) {
        this.path = path;
        this.realPath = realPath;
    }

    public String getPath() { return path; }
    public String getRealPath() { return realPath; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public boolean isCompressed() { return compressPath != null && !compressPath.isEmpty(); }
    /** The compressed file when there is one, else the copied file. */
    public String getAvailablePath() { return isCompressed() ? compressPath : realPath; }
}
