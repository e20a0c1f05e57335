/*
 * Declares two view interfaces for the main screen. The first exposes the drawer layout and the
 * home tab fragment. The second lets a caller open the drawer and switch to a tab by its index.
 */
package com.cylavo.geego.mvp.contract;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cylavo.geego.mvp.fragment.TabMainHomeFragment;

public interface MainContract {

    /**
     * 主界面客户端视图接口
     */
    interface CMainView {

        /**
         * 获取侧滑器
         */
        public DrawerLayout getDrawerLayout();

        /**
         * 查找首页分组
         */
        public TabMainHomeFragment findHomeFragment();
    }

    /**
     * 主界面客户端视图接口
     */
    interface CMainView2 {

        /**
         * 打开DrawerLayout
         */
        public void openDrawer();

        /**
         * 切换标签页
         *
         * @param tabIndex 指定标签页序号
         */
        public void changeTabByIndex(int tabIndex);
    }
}
