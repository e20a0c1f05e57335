/*
 * User-side row callbacks for removing or selecting a favorite celebrity by position.
 */
package com.cylavo.geego.listener;

public interface RemoveMyFavoriteView {

    //删除明星喜欢（用户端）
    void onremoveMyFavorite(int position);

    //选择明星喜欢（用户端）
    void onSelectFavorite(int position);
}
