/*
 * Stand-in for the SendBird v3 SDK's BaseChannel (not served here): a channel of the in-memory chat
 * with its messages.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages are kept only in this process's list, so a sent message reaches only the channel
 * handlers in the same process, unlike SendBird, whose server stores messages and delivers them to
 * other clients.
 */
public abstract class BaseChannel {
    public interface SendUserMessageHandler { void onSent(BaseMessage message, SendBird.SendBirdException e); }
    public interface MessageListHandler { void onResult(List<BaseMessage> messages, SendBird.SendBirdException e); }

    private final String url;
    final List<BaseMessage> messages = new ArrayList<>();

    BaseChannel(String url) { this.url = url; }

    public String getUrl() { return url; }

    public void sendUserMessage(String message, String data, String customType, SendUserMessageHandler handler) {
        SendBird.User sender = SendBird.currentUser();
        if (sender == null) {
            SendBird.post(() -> handler.onSent(null, new SendBird.SendBirdException("Not connected.")));
            return;
        }
        BaseMessage sent = new BaseMessage(url, sender, message == null ? "" : message, data, customType);
        synchronized (messages) {
            messages.add(sent);
        }
        SendBird.post(() -> handler.onSent(sent, null));
        SendBird.deliver(this, sent);
    }

    public PreviousMessageListQuery createPreviousMessageListQuery() { return new PreviousMessageListQuery(); }

    /** Pages back from the newest message. */
    public class PreviousMessageListQuery {
        private int end = -1;

        public void load(int limit, boolean reverse, MessageListHandler handler) {
            List<BaseMessage> page;
            synchronized (messages) {
                if (end == -1) end = messages.size();
                int start = Math.max(0, end - limit);
                page = new ArrayList<>(messages.subList(start, end));
                end = start;
            }
            if (reverse) java.util.Collections.reverse(page);
            SendBird.post(() -> handler.onResult(page, null));
        }
    }
}
