/*
 * Filters task lists down to the entries whose task type is in a fixed set of type codes.
 * shouldRetain answers this for one entry at a time.
 */
package com.cylavo.geego.mvp.model;

import androidx.annotation.NonNull;

import com.cylavo.geego.bean.Task;
import com.cylavo.geego.mvp.base.model.ListDataFilter;

import java.util.Arrays;
import java.util.List;

/**
 * Keeps the tasks whose type TaskListAdapter can show and handle.
 */
public class TaskInfoListFilter extends ListDataFilter<Task.TaskInfoListBean> {

    /**
     * Types are compared as exact strings, so "01" or a null type is not retained.
     */
    private static final List<String> SUPPORTED_TYPES = Arrays.asList("1", "8", "9", "10", "12", "15", "19", "20", "21");

    @Override
    public boolean shouldRetain(@NonNull Task.TaskInfoListBean data) {
        return SUPPORTED_TYPES.contains(data.getTaskType());
    }
}
