/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat; not served here):
 * the content of a message.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
