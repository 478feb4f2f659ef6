/*
 * Stand-in for the SendBird v3 SDK's BaseMessage (not served here): one message of the in-memory chat.
 */
package com.sendbird.android;

public class BaseMessage {
    private final String channelUrl, message, data, customType;
    private final SendBird.User sender;

    BaseMessage(String channelUrl, SendBird.User sender, String message, String data, String customType) {
        this.channelUrl = channelUrl;
        this.sender = sender;
        this.message = message;
        this.data = data;
        this.customType = customType;
    }

    public String getChannelUrl() { return channelUrl; }
    public SendBird.User getSender() { return sender; }
    public String getMessage() { return message; }
    public String getData() { return data; }
    public String getCustomType() { return customType; }
}
