package com.cylavo.geego.utils;

/**
 * EventBus message: a type ("refresh", "return", "focusIndexId", ...) and its text.
 */
public class MessageEvent {
    /**
     * Receivers tell events apart by comparing the type string.
     */
    private final String type;
    private final String message;

    public MessageEvent(String type, String message) {
        this.type = type;
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
