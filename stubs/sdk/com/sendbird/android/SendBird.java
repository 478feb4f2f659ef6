/*
 * Stand-in for the SendBird v3 chat SDK (not served here): a small working chat held in this
 * process's memory. connect signs a user in, open channels are found by URL keyword (made on the
 * first lookup of a keyword, as the service's operator makes one for each concert), entered, read
 * back and written to; channel handlers hear messages that other users send. Callbacks come on the
 * main thread, as the SDK's do.
 */
package com.sendbird.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class SendBird {
    public interface ConnectHandler { void onConnected(User user, SendBirdException e); }
    public interface DisconnectHandler { void onDisconnected(); }

    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);
    }

    public static class User {
        private final String userId;
        User(String userId) { this.userId = userId; }
        public String getUserId() { return userId; }
        /** The service keeps no profile here, so the nickname is the user id. */
        public String getNickname() { return userId; }
        /**
         * Always empty in this stub, unlike the SendBird SDK, which gives the user's profile image
         * URL.
         */
        public String getProfileUrl() { return ""; }
    }

    public static class SendBirdException extends Exception {
        SendBirdException(String message) { super(message); }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, ChannelHandler> HANDLERS = new LinkedHashMap<>();
    private static String appId;
    private static User currentUser;

    public static boolean init(String appId, Context context) {
        if (appId == null || appId.isEmpty()) return false;
        SendBird.appId = appId;
        return true;
    }

    /**
     * The access token is ignored in this stub; the SendBird service can be set to require and
     * check it.
     */
    public static void connect(String userId, String accessToken, ConnectHandler handler) {
        if (appId == null || userId == null || userId.isEmpty()) {
            post(() -> handler.onConnected(null, new SendBirdException("Connection requires init and a user id.")));
            return;
        }
        currentUser = new User(userId);
        User user = currentUser;
        post(() -> handler.onConnected(user, null));
    }

    public static void disconnect(DisconnectHandler handler) {
        currentUser = null;
        post(handler::onDisconnected);
    }

    public static void addChannelHandler(String id, ChannelHandler handler) { HANDLERS.put(id, handler); }

    public static void removeAllChannelHandlers() { HANDLERS.clear(); }

    static User currentUser() { return currentUser; }

    static void post(Runnable runnable) { MAIN.post(runnable); }

    /** Hands a message to this connection's handlers unless its own user sent it. */
    static void deliver(BaseChannel channel, BaseMessage message) {
        if (currentUser == null || currentUser.getUserId().equals(message.getSender().getUserId())) return;
        for (ChannelHandler handler : new ArrayList<>(HANDLERS.values())) {
            post(() -> handler.onMessageReceived(channel, message));
        }
    }
}
