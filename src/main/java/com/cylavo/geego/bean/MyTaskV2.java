/*
 * Wraps one page of task entries and reuses Task's nested row type, so both task lists share one
 * row shape.
 */
package com.cylavo.geego.bean;

import java.util.List;

/**
 * A page of the member's tasks (ITaskApi.getMyTaskList).
 */
public class MyTaskV2 {

    private List<Task.TaskInfoListBean> pageData;

    public List<Task.TaskInfoListBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<Task.TaskInfoListBean> pageData) {
        this.pageData = pageData;
    }
}
