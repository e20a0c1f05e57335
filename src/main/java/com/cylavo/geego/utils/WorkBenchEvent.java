package com.cylavo.geego.utils;

import com.cylavo.geego.bean.RoleList;

/**
 * EventBus message of the workbench: type "work" with the role that was switched to.
 */
public class WorkBenchEvent {
    private final String evenType;
    /**
     * sub is public with no getter, unlike the other two fields.
     */
    public final String sub;
    private final RoleList roleList;

    public WorkBenchEvent(String evenType, String sub, RoleList roleList) {
        this.evenType = evenType;
        this.sub = sub;
        this.roleList = roleList;
    }

    public String getEvenType() {
        return evenType;
    }

    public RoleList getRoleList() {
        return roleList;
    }
}
