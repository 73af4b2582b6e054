/*
 * Stand-in for Umeng share (com.umeng.socialize; not served here): sign-in with WeChat cannot be
 * had here, so WeChat is reported as not installed and a sign-in attempt ends in onError; nothing
 * is ever authorised.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** The action code of a request for the user's profile. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Always false: no platform app can be reached from this stand-in. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /** The options change nothing here, since this stand-in never signs in. */
    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, new Throwable("没有安装应用"));
    }

    public void release() {
    }
}
