/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate; needs native libraries and its company's
 * servers, so not served here): the outcome of a login or logout, told on the main thread.
 */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
