/*
 * Carries one mutable event code string, set at construction and readable or replaceable
 * afterwards.
 */
package com.cylavo.geego.utils;

public class EventCenter{
    public String EventCode;

    public EventCenter(String eventCode){
        super();
        this.EventCode = eventCode;
    }
    public String getEventCode() {
        return EventCode;
    }


    public void setEventCode(String eventCode) {
        EventCode = eventCode;
    }
}
