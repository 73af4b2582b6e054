/*
 * Stand-in for Umeng share (com.umeng.socialize; not served here): sign-in options. They change
 * nothing here, since this stand-in never signs in.
 */
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
