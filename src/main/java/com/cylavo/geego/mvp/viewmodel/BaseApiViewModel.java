/*
 * Base view model holding the values each API request needs: an Rsa encoder, the stored secret
 * key, the app version code and a device id from UDIDUtils. Subclasses build a JSON-RPC body,
 * encode it with rsa() and pass these values to a presenter. The secret key and version code
 * getters fall back to an empty string or 0 when no context is attached.
 */
package com.cylavo.geego.mvp.viewmodel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.cylavo.geego.constants.GEEGOConstants;
import com.cylavo.geego.mvp.base.compat.BaseViewModel;
import com.cylavo.geego.mvp.base.prefs.Prefs;
import com.cylavo.geego.utils.Rsa;
import com.cylavo.geego.utils.UDIDUtils;

public class BaseApiViewModel extends BaseViewModel {

    /**
     * Built once per view model instance from the constant key pair and reused for every request
     * that instance sends.
     */
    private final Rsa rsa =new Rsa(GEEGOConstants.RSA_PUBLIC_KEY, GEEGOConstants.RSA_PRIVATE_KEY);

    @NonNull
    protected Rsa rsa(){
        return rsa;
    }

    protected String getSecretKey() {
        if (getContext() == null) {
            return "";
        }
        // Read from the app preferences; an absent key yields an empty string, the same as having
        // no context.
        return Prefs.app(getContext()).getString(GEEGOConstants.SECRETKEY, "");
    }

    protected int getVerCode() {
        return getVerCode(getContext());
    }

    /**
     * Returns 0 both when the context is null and when the package lookup fails, so callers get a
     * number in either case.
     */
    protected int getVerCode(Context context) {
        int versionCode = 0;
        if (context != null) {
            try {
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0);
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }

    protected String getMacAddress() {
        String macAddress = UDIDUtils.getUniquePsuedoID(getContext());
        return macAddress;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
