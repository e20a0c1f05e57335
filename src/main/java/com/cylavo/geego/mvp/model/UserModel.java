package com.cylavo.geego.mvp.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cylavo.geego.bean.MyInfo;
import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.base.prefs.Prefs;

/**
 * The signed-in user and the focus index (space) being viewed, kept in the "app" prefs and cached
 * here. A focus index is entered either as a fan (fansPattern) or with a role (adminPattern).
 * refreshData reloads the cache from the prefs.
 */
public class UserModel {

    private static final UserModel INSTANCE = new UserModel();

    /**
     * Set through obtain(Context), which the Application calls first; obtain() relies on it.
     */
    static Context appContext;

    private String focusIndexId;
    private boolean focusIndexAuthG;
    private String identity;
    private String role;
    private MyInfo myInfo;

    public static UserModel obtain() {
        return INSTANCE;
    }

    /**
     * Keeps the application context of the given context and loads the prefs when it is new.
     */
    public static UserModel obtain(Context context) {
        if (context != null) {
            // Falls back to the given context when getApplicationContext returns null.
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            // Prefs are read only when the context is new. Later calls with the same application
            // keep the cache, so call refreshData to pick up writes made elsewhere.
            if (app != appContext) {
                appContext = app;
                INSTANCE.refreshData(app);
            }
        }
        return INSTANCE;
    }

    public void refreshData(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = Prefs.app(context);
        // Missing keys load as "" or false, never null. Only myInfo can be null.
        focusIndexId = sp.getString(GEEGOConstants.FOCUSINDEXID, "");
        focusIndexAuthG = sp.getBoolean(GEEGOConstants.FOCUSINDEXAUTHG, false);
        identity = sp.getString(GEEGOConstants.MYIDENTITY, "");
        role = sp.getString(GEEGOConstants.ROLE, "");
        String json = sp.getString(GEEGOConstants.MYINFO, null);
        try {
            // A stored MYINFO that fails to parse gives a null myInfo instead of an exception.
            myInfo = json == null ? null : JSON.parseObject(json, MyInfo.class);
        } catch (Exception e) {
            myInfo = null;
        }
    }

    /**
     * True when the current focus index is entered with a role (Owner, Admin, SuperAdmin).
     */
    public boolean withRoleAny() {
        // A fan identity always yields false, whatever role holds.
        return GEEGOConstants.IDENTITY_adminPattern.equals(identity) && !TextUtils.isEmpty(role);
    }

    public boolean roleAsOwner() {
        return withRoleAny() && GEEGOConstants.ROLE_Owner.equals(role);
    }

    public String currentFocusIndexId() {
        return focusIndexId;
    }

    public boolean currentFocusIndexAuthG() {
        return focusIndexAuthG;
    }

    /**
     * True when the current focus index is the user's own space.
     */
    public boolean currentFocusIndexAsMine() {
        return focusIndexAsMine(focusIndexId);
    }

    public boolean focusIndexAsMine(String id) {
        // False while no user info is loaded or when id is null or empty.
        return myInfo != null && !TextUtils.isEmpty(id) && id.equals(myInfo.getFocusIndexId());
    }

    public MyInfo myInfo() {
        return myInfo;
    }

    public void saveMyInfo(MyInfo info) {
        myInfo = info;
        // The cache is updated first and the write is applied asynchronously. A null info is
        // stored as null, which removes the key.
        edit().putString(GEEGOConstants.MYINFO, info == null ? null : JSON.toJSONString(info)).apply();
    }

    public void saveMyInfo(String json) {
        // An empty json clears the info. Parsing here is not wrapped in a try as it is in
        // refreshData.
        saveMyInfo(TextUtils.isEmpty(json) ? null : JSON.parseObject(json, MyInfo.class));
    }

    /**
     * Enters a focus index as a fan.
     */
    public void switchFocusIndex(String id, boolean authIssued) {
        switchFocusIndex(id, authIssued, false);
    }

    /**
     * needVerify marks the choice as pending until MainActivity has checked the user's roles and
     * favorites against it (GEEGOConstants.FOCUSINDEXVERIFY "1").
     */
    public void switchFocusIndex(String id, boolean authIssued, boolean needVerify) {
        focusIndexId = id;
        focusIndexAuthG = authIssued;
        identity = GEEGOConstants.IDENTITY_fansPattern;
        // Entering as a fan drops any role, both in memory and in prefs, along with its name and
        // picture.
        role = "";
        edit().putString(GEEGOConstants.FOCUSINDEXID, id)
                .putBoolean(GEEGOConstants.FOCUSINDEXAUTHG, authIssued)
                .putString(GEEGOConstants.MYIDENTITY, identity)
                .remove(GEEGOConstants.ROLE)
                .remove(GEEGOConstants.ROLENAME)
                .remove(GEEGOConstants.ROLEPIC)
                .putString(GEEGOConstants.FOCUSINDEXVERIFY, needVerify ? "1" : "0")
                .apply();
    }

    /**
     * Enters a focus index with one of the user's roles.
     */
    public void switchRole(String focusIndexId, String role, String portrait, String displayName) {
        // switchRole leaves focusIndexAuthG as it was.
        this.focusIndexId = focusIndexId;
        this.identity = GEEGOConstants.IDENTITY_adminPattern;
        this.role = role;
        edit().putString(GEEGOConstants.FOCUSINDEXID, focusIndexId)
                .putString(GEEGOConstants.MYIDENTITY, identity)
                .putString(GEEGOConstants.ROLE, role)
                .putString(GEEGOConstants.ROLEPIC, portrait)
                .putString(GEEGOConstants.ROLENAME, displayName)
                .putString(GEEGOConstants.FOCUSINDEXVERIFY, "0")
                .apply();
    }

    private SharedPreferences.Editor edit() {
        // Uses appContext, so a save before obtain(Context) passes null to Prefs.app.
        return Prefs.app(appContext).edit();
    }
}
