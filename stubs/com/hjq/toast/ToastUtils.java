// Stand-in for hjq Toast (com.hjq.toast), written from this project's callers; shows android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

/**
 * Shows short toasts without a caller's Context. init must run first, from the Application.
 */
public class ToastUtils {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
