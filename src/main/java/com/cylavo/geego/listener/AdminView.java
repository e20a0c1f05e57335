/*
 * Single callback a list uses to request deleting the admin at a row position.
 */
package com.cylavo.geego.listener;

public interface AdminView {

    //删除管理员
    void onDeleteAdmin(int position);

}
