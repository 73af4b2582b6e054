/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat; not served here):
 * the client's options, handed to EaseUI's init.
 */
package com.hyphenate.chat;

public class EMOptions {
}
