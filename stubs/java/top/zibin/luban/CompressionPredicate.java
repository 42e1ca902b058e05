// Stand-in for Luban (top.zibin:Luban / PictureSelector compress module), which is not served here: decides whether a source is compressed at all.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
