/*
 * Stand-in for Hyphenate's EaseUI kit (com.hyphenate.easeui; not served here):
 * the type a chat fragment helper may hand back for custom message rows. The plain chat screen
 * here shows every message as a text row.
 */
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
