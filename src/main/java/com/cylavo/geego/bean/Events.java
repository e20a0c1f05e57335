/*
 * Holds a single text field for one space event, read and written through its getter and setter.
 */
package com.cylavo.geego.bean;

/**
 * A space's event.
 */
public class Events {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
