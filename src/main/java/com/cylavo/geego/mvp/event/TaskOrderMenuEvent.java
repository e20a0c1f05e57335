/*
 * Event carrying the menu position chosen in the task order menu.
 */
package com.cylavo.geego.mvp.event;

public class TaskOrderMenuEvent {
    public int position;

    public TaskOrderMenuEvent(int position) {
        this.position = position;
    }
}
