/*
 * Wraps each remote call the app makes through RetrofitService in one method. Every call starts
 * from RetrofitService.with(context), attaches the stored view, binds the stored lifecycle and
 * posts to a method name taken from ApiUtils. Calls that need arguments install a RequestBuilder
 * whose inflateParams appends them in the order written, either as bare values or as one HashMap.
 * Methods with a typed or post-processed callback wrap it in a DataCallback<String> that runs the
 * raw response through JSONUtils.getResultString or fastjson, and skip the hand-off when the
 * caller passed null. Create an instance with obtain, optionally call bindLifecycle, then issue
 * calls; every call reads the three fields.
 */
package com.cylavo.geego.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.appcompat.api.RetrofitService.DataCallback;
import com.cylavo.geego.appcompat.api.RetrofitService.DataWithTagCallback;
import com.cylavo.geego.appcompat.api.RetrofitService.RequestBuilder;
import com.cylavo.geego.base.BaseView;
import com.cylavo.geego.bean.FocusDetail;
import com.cylavo.geego.bean.IndexPhotos;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.bean.MyLikeList;
import com.cylavo.geego.bean.PrepareAuth;
import com.cylavo.geego.bean.RoleList;
import com.cylavo.geego.utils.JSONUtils;

import java.util.HashMap;
import java.util.List;

public class ApiEmitter {

    /**
     * Returns a new instance on every call, so a lifecycle bound on one emitter does not carry
     * over to another emitter obtained for the same view.
     */
    public static ApiEmitter obtain(Context context, BaseView view) {
        return new ApiEmitter(context, view);
    }

    private Context context;
    private BaseView view;
    /**
     * Stays null until bindLifecycle receives a non-null value; every request hands it to
     * RetrofitService.bindLifecycle as it stands, null included.
     */
    private Lifecycle lifecycle;

    private ApiEmitter(Context context, BaseView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * A null argument is ignored, so a lifecycle that is already bound is kept rather than
     * cleared. It returns this so it can be chained after obtain, and it must run before the
     * request methods for them to pick up the lifecycle.
     */
    public ApiEmitter bindLifecycle(Lifecycle lifecycle) {
        if (lifecycle != null) {
            this.lifecycle = lifecycle;
        }
        return this;
    }

    public void getLatestApp(DataCallback<String> callback) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle)
                .setRequestBuilder(new RequestBuilder() {
                    @Override
                    public void inflateParams(@NonNull List<Object> params) {
                        // The only parameter is the fixed string "cn"; callers have no way to
                        // change it.
                        params.add("cn");
                    }
                }).postJson(ApiUtils.getLatestApp, callback);
    }

    public void launchScreen(DataCallback<String> callback) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).postJson(ApiUtils.launchScreen, callback);
    }

    public void feedback(final String feedback, final String pics, final String contact, final String token, DataCallback<String> callback) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).setRequestBuilder(new RequestBuilder() {
            @Override
            public void inflateParams(@NonNull List<Object> params) {
                // The map is appended first and the token second, giving two positional values.
                HashMap<String, String> kvMap = new HashMap<>();

                kvMap.put("feedback", feedback);
                // TextUtils.isEmpty is true for both null and "", so pics and contact are left out
                // of the map rather than sent empty, while feedback is always put, even when it is
                // null. Example: pics "" and contact "x" give a map holding only feedback and
                // contact.
                if (!TextUtils.isEmpty(pics)) {
                    kvMap.put("pics", pics);
                }
                if (!TextUtils.isEmpty(contact)) {
                    kvMap.put("contact", contact);
                }

                params.add(kvMap);
                params.add(token);
            }
        }).postJson(ApiUtils.feedback, callback);
    }

    /**
     * 获取标签列表
     */
    public void getTagList(final String parentId, DataCallback<String> callback) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).setRequestBuilder(new RequestBuilder() {
            @Override
            public void inflateParams(@NonNull List<Object> params) {
                HashMap<String, String> kvMap = new HashMap<>();
                // pageNo and pageNum are fixed at "1" and "100" for every call; nothing the caller
                // passes changes them.
                kvMap.put("pageNo", "1");
                kvMap.put("pageNum", "100");
                // Only null is filtered here, unlike the isEmpty checks in feedback, so an empty
                // parentId is still sent as a key.
                if (null != parentId) {
                    kvMap.put("parentId", parentId);
                }
                params.add(kvMap);
            }
        }).postJson(ApiUtils.getTagList, callback);
    }

    public void sendAuthByMobile(final String countryCode, final String phoneNumber, DataCallback<String> callback) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).setRequestBuilder(new RequestBuilder() {
            @Override
            public void inflateParams(@NonNull List<Object> params) {
                // The country code goes first and the number second in the positional list.
                params.add(countryCode);
                params.add(phoneNumber);
            }
        }).postJson(ApiUtils.sendAuthByMobileApi, callback);
    }

    /**
     * No RequestBuilder is installed, so nothing is appended to the parameter list. The same holds
     * for launchScreen, sendAuthByBoundEmail, getMyInfo, claimVsMap and getRoleList.
     */
    public void sendAuthByDefaultMobile(DataCallback<String> callback) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).postJson(ApiUtils.sendAuthByDefaultMobile, callback);
    }

    public void verifyAuthDefaultMobile(final String code, DataCallback<String> callback) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).setRequestBuilder(new RequestBuilder() {
            @Override
            public void inflateParams(@NonNull List<Object> params) {
                params.add(code);
            }
        }).postJson(ApiUtils.verifyAuthDefaultMobile, callback);
    }

    public void sendAuthByEmail(final String email, DataCallback<String> callback) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).setRequestBuilder(new RequestBuilder() {
            @Override
            public void inflateParams(@NonNull List<Object> params) {
                params.add(email);
            }
        }).postJson(ApiUtils.sendAuthByEmail, callback);
    }

    /**
     * Unlike verifyAuthBoundEmail, the address is sent along with the code, email first.
     */
    public void verifyAuthByEmail(final String email, final String code, DataCallback<String> callback) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).setRequestBuilder(new RequestBuilder() {
            @Override
            public void inflateParams(@NonNull List<Object> params) {
                params.add(email);
                params.add(code);
            }
        }).postJson(ApiUtils.verifyAuthByEmail, callback);
    }

    public void sendAuthByBoundEmail(DataCallback<String> callback) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).postJson(ApiUtils.sendAuthByBoundEmail, callback);
    }

    public void verifyAuthBoundEmail(final String code, DataCallback<String> callback) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).setRequestBuilder(new RequestBuilder() {
            @Override
            public void inflateParams(@NonNull List<Object> params) {
                params.add(code);
            }
        }).postJson(ApiUtils.verifyAuthBoundEmail, callback);
    }

    /**
     * 修改邮箱
     */
    public void putEmail(final String email, final String token, DataCallback<String> listener) {
        // The new address and the token go as two positional values, email first. The listener is
        // passed straight to postJson, so it receives the unparsed response.
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).setRequestBuilder(new RequestBuilder() {
            @Override
            public void inflateParams(@NonNull List<Object> params) {
                params.add(email);
                params.add(token);
            }
        }).postJson(ApiUtils.putEmail, listener);
    }

    /**
     * 获取详情
     */
    public void getFocusIndexDetail(final String focusIndexId, final DataCallback<FocusDetail> listener) {
        // The raw response goes through JSONUtils.getResultString, and fastjson binds the returned
        // string to FocusDetail. Parsing runs before the null check, so it happens even when no
        // listener was given.
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).setRequestBuilder(new RequestBuilder() {
            @Override
            public void inflateParams(@NonNull List<Object> params) {
                params.add(focusIndexId);
            }
        }).postJson(ApiUtils.focusIndexDetailApi, new DataCallback<String>() {
            @Override
            public void onComplete(String tag) {
                FocusDetail bean = JSON.parseObject(JSONUtils.getResultString(tag), FocusDetail.class);
                if (null != listener) {
                    listener.onComplete(bean);
                }
            }
        });
    }

    /**
     * 获取实时汇率
     */
    public void getRatesApiVsMap(final String symbol, final DataCallback<String> listener) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).setRequestBuilder(new RequestBuilder() {
            @Override
            public void inflateParams(@NonNull List<Object> params) {
                HashMap<String, String> kvMap = new HashMap<>();
                kvMap.put("symbol", symbol);
                params.add(kvMap);
            }
        }).postJson(ApiUtils.getRatesApi, new DataCallback<String>() {
            @Override
            public void onComplete(String tag) {
                // The code reads three levels into the raw response: result, then cny under it,
                // then the entry named by symbol. Example: the response
                // {"result":{"cny":{"usd":"7.1"}}} with symbol "usd" gives the listener "7.1".
                JSONObject jsonObject = JSONObject.parseObject(tag);
                JSONObject jsonObject2 = jsonObject.getJSONObject("result");
                JSONObject jsonObject3 = jsonObject2.getJSONObject("cny");

                // If cny is absent, result stays null and the listener receives null.
                String result = null;
                if (jsonObject3 != null) {
                    result = jsonObject3.getString(symbol);
                }

                if (null != listener) {
                    listener.onComplete(result);
                }
            }
        });
    }

    /**
     * 获取个人信息
     */
    public void getMyInfo(final DataCallback<MyInfo> listener) {
        // Posts with no parameters and binds the output of getResultString to MyInfo before the
        // listener sees it.
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).postJson(ApiUtils.myInfoApi, new DataCallback<String>() {
            @Override
            public void onComplete(String tag) {
                MyInfo bean = JSON.parseObject(JSONUtils.getResultString(tag), MyInfo.class);

                if (null != listener) {
                    listener.onComplete(bean);
                }
            }
        });
    }

    /**
     * 修改基本信息
     */
    public void updateMyInfoVsMap(final HashMap<String, String> kvMap, final String token, final DataCallback<String> listener) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).setRequestBuilder(new RequestBuilder() {
            @Override
            public void inflateParams(@NonNull List<Object> params) {
                // The caller's map object is appended directly, followed by the token.
                params.add(kvMap);
                params.add(token);
            }
        }).postJson(ApiUtils.updateMyInfoApi, new DataCallback<String>() {
            @Override
            public void onComplete(String tag) {
                // Unlike putEmail and feedback, the listener receives the output of
                // JSONUtils.getResultString rather than the raw response.
                String result = JSONUtils.getResultString(tag);

                if (null != listener) {
                    listener.onComplete(result);
                }
            }
        });
    }

    /**
     * 获取签到信息
     */
    public void claimVsMap(final DataCallback<String> listener) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).postJson(ApiUtils.claimApi, new DataCallback<String>() {
            @Override
            public void onComplete(String tag) {
                String result = JSONUtils.getResultString(tag);

                if (null != listener) {
                    listener.onComplete(result);
                }
            }
        });
    }

    /**
     * 获取签到信息
     */
    public void claimWithTagVsMap(final String tag, final DataWithTagCallback<String> listener) {
        // The caller's tag is never sent; it is captured and handed back beside the result. The
        // inner parameter is named response because naming it tag would shadow the captured value
        // and pass the response in its place.
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).postJson(ApiUtils.claimApi, new DataCallback<String>() {
            @Override
            public void onComplete(String response) {
                String result = JSONUtils.getResultString(response);

                if (null != listener) {
                    listener.onComplete(tag, result);
                }
            }
        });
    }

    /**
     * 收藏
     * @param focusIndexId 要收藏的项目ID
     */
    public void addMyFavoriteVsMap(final String focusIndexId, final String token, final DataCallback<String> listener) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).setRequestBuilder(new RequestBuilder() {
            @Override
            public void inflateParams(@NonNull List<Object> params) {
                // The id goes first and the token second; removeMyFavoriteVsMap uses the same
                // layout.
                params.add(focusIndexId);
                params.add(token);
            }
        }).postJson(ApiUtils.addMyFavoriteApi, new DataCallback<String>() {
            @Override
            public void onComplete(String tag) {
                String result = JSONUtils.getResultString(tag);

                if (null != listener) {
                    listener.onComplete(result);
                }
            }
        });
    }

    /**
     * 收藏项目列表
     */
    public void getMyFavorite(final String pn, final String pgSize, final DataCallback<List<MyLikeList>> listener) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).setRequestBuilder(new RequestBuilder() {
            @Override
            public void inflateParams(@NonNull List<Object> params) {
                params.add(pn);
                params.add(pgSize);
            }
        }).postJson(ApiUtils.myFavoriteApi, new DataCallback<String>() {
            @Override
            public void onComplete(String tag) {
                // data stays null when getResultString yields null, so the listener must cope with
                // a null list as well as an empty one parsed from an empty array.
                List<MyLikeList> data = null;
                String result = JSONUtils.getResultString(tag);

                if (null != result) {
                    data = JSONArray.parseArray(result, MyLikeList.class);
                }

                if (null != listener) {
                    listener.onComplete(data);
                }
            }
        });
    }

    /**
     * 获取用户角色列表
     */
    public void getRoleList(final DataCallback<List<RoleList>> listener) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).postJson(ApiUtils.roleListApi, new DataCallback<String>() {
            @Override
            public void onComplete(String tag) {
                // Follows the same null-or-list pattern as getMyFavorite but posts with no
                // parameters.
                List<RoleList> data = null;
                String result = JSONUtils.getResultString(tag);

                if (null != result) {
                    data = JSONArray.parseArray(result, RoleList.class);
                }

                if (null != listener) {
                    listener.onComplete(data);
                }
            }
        });
    }

    /**
     * 角色照片
     */
    public void focusIndexPhotos(final String focusIndexId, final DataCallback<List<IndexPhotos>> listener) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).setRequestBuilder(new RequestBuilder() {
            @Override
            public void inflateParams(@NonNull List<Object> params) {
                params.add(focusIndexId);
                // A fixed "5" always follows the id as the second positional value.
                params.add("5");
            }
        }).postJson(ApiUtils.focusIndexPhotosApi, new DataCallback<String>() {
            @Override
            public void onComplete(String tag) {
                List<IndexPhotos> data = null;
                String result = JSONUtils.getResultString(tag);

                if (null != result) {
                    data = JSONArray.parseArray(result, IndexPhotos.class);
                }

                if (null != listener) {
                    listener.onComplete(data);
                }
            }
        });
    }

    /**
     * 获取我的角色资料
     */
    public void getPrepareAuth(final String focusIndexId, final DataCallback<PrepareAuth> listener) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).setRequestBuilder(new RequestBuilder() {
            @Override
            public void inflateParams(@NonNull List<Object> params) {
                HashMap<String, String> kvMap = new HashMap<>();
                // The argument named focusIndexId is sent under the key roleIndexId.
                kvMap.put("roleIndexId", focusIndexId);
                params.add(kvMap);
            }
        }).postJson(ApiUtils.getPrepareAuthApi, new DataCallback<String>() {
            @Override
            public void onComplete(String tag) {
                // JSONObject.parseObject is the static fastjson JSON.parseObject reached through
                // its subclass, so this parses the same way getMyInfo does.
                PrepareAuth bean = JSONObject.parseObject(JSONUtils.getResultString(tag), PrepareAuth.class);

                if (null != listener) {
                    listener.onComplete(bean);
                }
            }
        });
    }

    /**
     * 发布动态
     */
    public void addFocusIndexEventsVsMap(final String roleIndexId, final String content, final String publishAt, final String token, final DataCallback<String> listener) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).setRequestBuilder(new RequestBuilder() {
            @Override
            public void inflateParams(@NonNull List<Object> params) {
                // All three entries are put unconditionally, so a null content or publishAt is
                // stored as a null value rather than omitted.
                HashMap<String, String> kvMap = new HashMap<>();
                kvMap.put("roleIndexId", roleIndexId);
                kvMap.put("content", content);
                kvMap.put("publishAt", publishAt);

                params.add(kvMap);
                params.add(token);
            }
        }).postJson(ApiUtils.addFocusIndexEvents, new DataCallback<String>() {
            @Override
            public void onComplete(String tag) {
                String result = JSONUtils.getResultString(tag);

                if (null != listener) {
                    listener.onComplete(result);
                }
            }
        });
    }

    /**
     * 取消收藏
     * @param focusIndexId 要删除的项目ID
     */
    public void removeMyFavoriteVsMap(final String focusIndexId, final String token, final DataCallback<String> listener) {
        RetrofitService.with(context).attachView(view).bindLifecycle(lifecycle).setRequestBuilder(new RequestBuilder() {
            @Override
            public void inflateParams(@NonNull List<Object> params) {
                // Only the target method differs from addMyFavoriteVsMap: id then token, and the
                // listener receives the getResultString output.
                params.add(focusIndexId);
                params.add(token);
            }
        }).postJson(ApiUtils.removeMyFavoriteApi, new DataCallback<String>() {
            @Override
            public void onComplete(String tag) {
                String result = JSONUtils.getResultString(tag);

                if (null != listener) {
                    listener.onComplete(result);
                }
            }
        });
    }
}
