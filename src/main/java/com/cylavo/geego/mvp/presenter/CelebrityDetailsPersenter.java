/*
 * Each method posts a ready envelope through BasePresenter.post and hands the decoded reply, with
 * the request id, to its own CelebrityDetailsView callback. The page can then run several requests
 * at once and tell the answers apart. Error replies normally go to onErrorMessage, and nothing
 * reaches the view after detachView.
 */
package com.cylavo.geego.mvp.presenter;

import android.content.Context;

import com.cylavo.geego.mvp.view.CelebrityDetailsView;

/**
 * A space's detail page: detail, posts and their calendar, guestbook, photos, events, and the
 * privilege check of a post.
 */
public class CelebrityDetailsPersenter extends BasePresenter<CelebrityDetailsView> {

    public CelebrityDetailsPersenter(CelebrityDetailsView view) {
        super(view);
    }

    public void getfocusIndexDetail(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onFocusIndexSuccess(res, id));
    }

    public void getDynamicCalendar(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onDynamicCalendarSuccess(res, id));
    }

    public void getDynamicList(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onDynamicListSuccess(res, id));
    }

    public void getMessageList(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onMessageSuccess(res, id));
    }

    public void getfocusIndexPhotos(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onPhotosSuccess(res, id));
    }

    public void getfocusIndexEvents(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onEventsSuccess(res, id));
    }

    public void addIndexMessage(String body, int id, String secretKey, Object verCode, String mac, Context context) {
        post(body, id, secretKey, verCode, mac, (v, res) -> v.onAddMessageSuccess(res, id));
    }

    /** Every reply, an error one too, goes to onCheckDynamicSuccess: the callers count them all. */
    public void getCheckDynamic(String body, int id, String secretKey, Object verCode, String mac, int position, Context context) {
        // Passing true skips the error check. An error reply then arrives at onCheckDynamicSuccess
        // as raw decoded JSON, and the view must inspect it itself. position travels along so the
        // view knows which post was checked.
        post(body, id, secretKey, verCode, mac, true, (v, res) -> v.onCheckDynamicSuccess(res, id, position));
    }
}
