/*
 * Task-list row callbacks: each passes the row position plus a task or share code, covering
 * invites, task completion, daily sign-in and Weibo status checks.
 */
package com.cylavo.geego.listener;

public interface TaskView {

    //用户邀请匿粉Ai
    void shareToInvite(int position,String code);

    //每次完成任务修改状态(匿粉维基)
    void customTaskView(int position,String code);

    //每次完成任务修改状态(电影院)
    void customShareTaskView(int position,String shareCode);

    //每日签到
    void dailySign(int position,String code);

    //微博任务点击完成，修改状态
    void OnFollowHomePage(int position,String code);

    //查看微博信息是否完成
    void selectWeiBoTaskStatus(int position,String shareCode,String fbUrl);
}
