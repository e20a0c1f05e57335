/*
 * Event carrying the menu position chosen in the task review menu.
 */
package com.cylavo.geego.mvp.event;

public class TaskReviewMenuEvent {
    public int position;

    public TaskReviewMenuEvent(int position) {
        this.position = position;
    }
}
