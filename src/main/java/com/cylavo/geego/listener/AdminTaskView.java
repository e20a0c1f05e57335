/*
 * Callbacks for opening a task's examine or collect details, given the row position and did.
 */
package com.cylavo.geego.listener;

public interface AdminTaskView {
    //查看审核任务详情
    void onExamineTask(int position, String did);

    //收集任务详情
    void onColeTask(int position, String did);

}
