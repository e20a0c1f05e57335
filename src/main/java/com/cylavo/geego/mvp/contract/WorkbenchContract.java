/*
 * Declares what the workbench screen's view must provide to callers: its drawer layout, its home
 * tab fragment, and a way to empty the role list shown in the drawer.
 */
package com.cylavo.geego.mvp.contract;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cylavo.geego.mvp.fragment.TabWorkbenchHomeFragment;

public interface WorkbenchContract {

    /**
     * 工作台界面客户端视图接口
     */
    interface CWorkbenchView {

        /**
         * 获取侧滑器
         */
        public DrawerLayout getDrawerLayout();

        /**
         * 查找首页分组
         */
        public TabWorkbenchHomeFragment findHomeFragment();

        /**
         * 清空抽屉角色列表
         */
        public void clearDrawerRoleList();
    }
}
