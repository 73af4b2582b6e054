/*
 * Stand-in for Umeng share (com.umeng.socialize; not served here): the platforms signed in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
