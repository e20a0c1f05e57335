/*
 * Event carrying a selected position from the benefits order menu.
 */
package com.cylavo.geego.mvp.event;

public class BenefitsOrderMenuEvent {
    public int position;

    public BenefitsOrderMenuEvent(int position) {
        this.position = position;
    }
}
