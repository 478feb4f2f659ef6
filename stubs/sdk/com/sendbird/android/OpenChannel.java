/*
 * Stand-in for the SendBird v3 SDK's OpenChannel (not served here): open channels of the in-memory
 * chat, kept by URL, with the users who entered them.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Channels exist only in this process's memory. A list query with a URL keyword creates a channel
 * named by that keyword if none exists, whereas SendBird's list query only finds existing
 * channels. Each next call here also starts again from the first channel instead of returning the
 * following page.
 */
public class OpenChannel extends BaseChannel {
    public interface GetHandler { void onResult(OpenChannel channel, SendBird.SendBirdException e); }
    public interface EnterHandler { void onResult(SendBird.SendBirdException e); }
    public interface ListHandler { void onResult(List<OpenChannel> channels, SendBird.SendBirdException e); }

    private static final Map<String, OpenChannel> CHANNELS = new TreeMap<>();
    private final Set<String> participants = new HashSet<>();

    private OpenChannel(String url) { super(url); }

    public int getParticipantCount() {
        synchronized (participants) {
            return participants.size();
        }
    }

    public void enter(EnterHandler handler) {
        SendBird.User user = SendBird.currentUser();
        if (user != null) {
            synchronized (participants) {
                participants.add(user.getUserId());
            }
        }
        SendBird.post(() -> handler.onResult(user == null ? new SendBird.SendBirdException("Not connected.") : null));
    }

    public static void getChannel(String url, GetHandler handler) {
        OpenChannel channel;
        synchronized (CHANNELS) {
            channel = CHANNELS.get(url);
        }
        SendBird.post(() -> handler.onResult(channel, channel == null ? new SendBird.SendBirdException("No channel " + url) : null));
    }

    public static OpenChannelListQuery createOpenChannelListQuery() { return new OpenChannelListQuery(); }

    public static class OpenChannelListQuery {
        private String urlKeyword = "";
        private int limit = 20;

        public void setUrlKeyword(String keyword) { urlKeyword = keyword == null ? "" : keyword; }

        public void setLimit(int limit) { this.limit = limit; }

        public void next(ListHandler handler) {
            List<OpenChannel> found = new ArrayList<>();
            synchronized (CHANNELS) {
                if (!urlKeyword.isEmpty() && !CHANNELS.containsKey(urlKeyword)) {
                    CHANNELS.put(urlKeyword, new OpenChannel(urlKeyword));
                }
                for (OpenChannel channel : CHANNELS.values()) {
                    if (found.size() < limit && channel.getUrl().contains(urlKeyword)) found.add(channel);
                }
            }
            SendBird.post(() -> handler.onResult(found, null));
        }
    }
}
