package com.cylavo.geego.utils;

/**
 * EventBus message that the user's info changed (portrait path, nickname); receivers reload it.
 */
public class MyInfoEvent {
    /**
     * The fields are public and final, with no getters, and fixed at construction.
     */
    public final String type;
    public final String message;

    public MyInfoEvent(String type, String message) {
        this.type = type;
        this.message = message;
    }
}
