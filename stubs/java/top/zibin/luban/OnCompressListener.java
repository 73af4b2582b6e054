/*
 * Stand-in for Luban (top.zibin.luban; not served here):
 * told when a compression starts, with the compressed file when it succeeds, or with the error.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
