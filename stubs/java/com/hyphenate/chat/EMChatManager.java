/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat; not served here):
 * the logged-in user's conversations, kept in memory per user, and the message listeners.
 * Sending adds the message to the conversation with its receiver; no server delivers it further.
 * A message that arrives for this user comes in through receiveTextMessage (here in place of the
 * SDK's server), which tells the listeners as the SDK does.
 */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized void sendMessage(EMMessage message) {
        message.setFrom(client.getCurrentUser());
        Map<String, EMConversation> conversations = conversations();
        EMConversation conversation = conversations.get(message.getTo());
        if (conversation == null) {
            conversation = new EMConversation(message.getTo());
            conversations.put(message.getTo(), conversation);
        }
        conversation.appendMessage(message, false);
    }

    /**
     * Not in the SDK, whose server delivers: a text message from username arrives for the logged-in
     * user, is kept unread in the conversation with username, and the listeners are told on the
     * main thread.
     */
    public void receiveTextMessage(String username, String content) {
        final EMMessage message = new EMMessage(client.getCurrentUser(), new EMTextMessageBody(content));
        message.setFrom(username);
        synchronized (this) {
            EMConversation conversation = conversations().get(username);
            if (conversation == null) {
                conversation = new EMConversation(username);
                conversations().put(username, conversation);
            }
            conversation.appendMessage(message, true);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(Collections.singletonList(message));
            }
        });
    }

    /** The conversation with username, or null when there is none yet. */
    public synchronized EMConversation getConversation(String username) {
        return conversations().get(username);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations());
    }

    private Map<String, EMConversation> conversations() {
        String user = client.getCurrentUser() == null ? "" : client.getCurrentUser();
        Map<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }
}
