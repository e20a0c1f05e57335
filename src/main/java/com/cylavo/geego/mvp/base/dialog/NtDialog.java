/*
 * Base dialog that keeps window settings (gravity, size, dim, animation style) and cancelability
 * in fields and applies them to the window only in onCreate, so setters must be called before the
 * dialog is first created or shown. The content layout is set in the constructor, which lets
 * subclasses find their views at once. A value of -1 in dimAmount or windowAnimations means the
 * theme's value is kept. The nested Builder collects the same window settings and copies them onto
 * a new instance.
 */
package com.cylavo.geego.mvp.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.cylavo.geego.R;

/**
 * @detail 对话框基类
 */
public class NtDialog extends Dialog {

    /**
     * Read by onCreate; changing these after the window has been set up does not reach the window.
     */
    protected int gravity;
    protected int width;
    protected int height;
    protected float dimAmount;
    protected int windowAnimations;
    boolean isDialogCancelable;

    /**
     * The layout is set here rather than in onCreate, so findViewById already works in subclass
     * constructors; the defaults are centred, wrap-content both ways, theme dim and animation
     * kept, and cancelable.
     */
    public NtDialog(Context context, int layoutResID) {
        super(context, R.style.daw_dialog);
        setContentView(layoutResID);
        this.gravity = Gravity.CENTER;
        this.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.dimAmount = -1f;
        this.windowAnimations = -1;
        this.isDialogCancelable = true;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setLayoutParams(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public void setWindowAnimations(int windowAnimations) {
        this.windowAnimations = windowAnimations;
    }

    /**
     * Returns this for chaining; the one flag later controls both back-key cancel and
     * outside-touch cancel.
     */
    public NtDialog applyDialogCancelable(boolean bool) {
        this.isDialogCancelable = bool;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exceptions thrown anywhere in this block are caught and dropped, so a failure skips the
        // remaining steps without reaching the caller.
        try {
            if (null != getWindow()) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.gravity = gravity;
                params.width = width;
                params.height = height;
                // -1 is the unset marker: setDimAmount(0.5f) overrides the theme's dim, while the
                // default -1f leaves it as it is.
                if (-1f != dimAmount) {
                    params.dimAmount = dimAmount;
                }
                if (-1 != windowAnimations) {
                    params.windowAnimations = windowAnimations;
                }
                getWindow().setAttributes(params);
            }
            // Both calls take the same flag, so a dialog cannot be cancelable by the back key yet
            // stay open on an outside touch.
            setCancelable(isDialogCancelable);
            setCanceledOnTouchOutside(isDialogCancelable);
        } catch (Exception e) {
        }
    }

    /**
     * Mirrors the dialog's window fields; cancelability is not among them, so built dialogs stay
     * cancelable unless applyDialogCancelable is called on the result.
     */
    public static class Builder {
        private Context bContext;
        private int bGravity;
        private int bWidth;
        private int bHeight;
        private float bDimAmount;
        private int bWindowAnimations;
        private int bLayoutResourceId;

        public static Builder from(Context context) {
            return new Builder(context);
        }

        private Builder(Context context) {
            this.bContext = context;
            this.bGravity = Gravity.CENTER;
            this.bWidth = WindowManager.LayoutParams.WRAP_CONTENT;
            this.bHeight = WindowManager.LayoutParams.WRAP_CONTENT;
            this.bDimAmount = -1f;
            // -1 marks that no layout was given; create checks it.
            this.bLayoutResourceId = -1;
            this.bWindowAnimations = -1;
        }

        public Builder setGravity(int gravity) {
            this.bGravity = gravity;
            return this;
        }

        public Builder setLayoutParams(int width, int height) {
            this.bWidth = width;
            this.bHeight = height;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            this.bDimAmount = dimAmount;
            return this;
        }

        public Builder setWindowAnimations(int windowAnimations) {
            this.bWindowAnimations = windowAnimations;
            return this;
        }

        public Builder setContentView(int layoutResID) {
            this.bLayoutResourceId = layoutResID;
            return this;
        }

        /**
         * Returns null when setContentView was never called, so callers must check the result;
         * otherwise it copies every setting, -1 markers included, which onCreate then skips.
         */
        public NtDialog create() {
            if (-1 == this.bLayoutResourceId) {
                return null;
            }
            NtDialog mDialog = new NtDialog(bContext, bLayoutResourceId);
            mDialog.setGravity(this.bGravity);
            mDialog.setLayoutParams(this.bWidth, this.bHeight);
            mDialog.setDimAmount(this.bDimAmount);
            mDialog.setWindowAnimations(this.bWindowAnimations);
            return mDialog;
        }
    }
}
