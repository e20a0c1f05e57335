/*
 * Search and hot searches are separate requests through the inherited post, each routing its
 * response and the caller's id to its own view callback.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.SearchLikeView;

/**
 * Searching spaces and the hot searches.
 */
public class SearchLikePersenter extends BasePresenter<SearchLikeView> {

    public SearchLikePersenter(SearchLikeView view) {
        super(view);
    }

    public void getSearchLike(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onSearchLikeSuccess(res, id));
    }

    /**
     * Independent of getSearchLike; the two replies never share a callback.
     */
    public void getHotSearch(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onHotSearchSuccess(res, id));
    }
}
