/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat; not served here):
 * one chat message: sender, receiver, time, body and string attributes.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    private String from;
    private final String to;
    private final long msgTime;
    private final EMMessageBody body;
    private final Map<String, String> attributes = new HashMap<>();

    EMMessage(String to, EMMessageBody body) {
        this.to = to;
        this.body = body;
        this.msgTime = System.currentTimeMillis();
    }

    /** A text message from the logged-in user to username. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(username, new EMTextMessageBody(content));
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        String value = attributes.get(attribute);
        return value == null ? defaultValue : value;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }
}
