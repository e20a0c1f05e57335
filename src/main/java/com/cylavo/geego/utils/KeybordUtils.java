/*
 * Wraps Android's InputMethodManager to show, hide and toggle the soft keyboard and to check
 * whether it appears to be up. Each method fetches the manager from the passed Context or Activity
 * on every call and keeps no state. Hiding goes through the given view's window token, so it acts
 * on the window that view is attached to.
 */
package com.cylavo.geego.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 键盘工具类
 */

public class KeybordUtils  {
    /**
     *  打开软键盘
     * @param mEditText 输入框
     * @param mContext 上下文
     */
    public static void openKeybord(EditText mEditText, Context mContext){
        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard to show for this field, then toggles the input state.
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY);
        // Focusability is enabled before requestFocus because requestFocus returns false on a view
        // that cannot take focus.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
    }

    /**
     *  关闭软键盘
     * @param mEditText 输入框
     * @param mContext 上下文
     */
    public static void closeKeybord(EditText mEditText, Context mContext){
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(),0);
        // Clearing focus after hiding leaves the field without input focus, so it no longer
        // receives typed input.
        mEditText.clearFocus();
    }

    // 隐藏输入框
    public static void hide_keyboard_from(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // 切换软键盘显示状态
    public static void show_keyboard_from(Activity activity) {
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument reports whether some view in this window is the input
        // method's target; in that case the milder implicit show is used, otherwise a forced show.
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }else{
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 判断键盘是否弹出
     * @param  activity activity
     * @return true 显示键盘
     */
    public static boolean isSoftInputShow(Activity activity) {
        // With no decor view the window has no content yet, so the keyboard is reported as not
        // shown.
        if (activity.getWindow().peekDecorView() != null) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // 获取状态信息
            boolean ret = imm.isActive() && activity.getWindow().getCurrentFocus() != null;
            return ret;
        }
        return false;
    }
}
