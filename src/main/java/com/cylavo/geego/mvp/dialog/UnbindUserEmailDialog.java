/*
 * Bottom-sliding dialog for entering a verification code sent to the bound email. Tapping the
 * send-code text starts a 60-second countdown on that text and asks the server to send the code; a
 * "false" result is shown as a toast. Confirm needs a non-empty code, then calls the ok callback
 * and dismisses; the close icon calls the cancel callback and dismisses. Dismissal cancels and
 * drops the timer, and as a BaseView the dialog shows request errors as toasts.
 */
package com.cylavo.geego.mvp.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cylavo.geego.R;
import com.cylavo.geego.api.ApiEmitter;
import com.cylavo.geego.appcompat.api.RetrofitService;
import com.cylavo.geego.base.BaseView;
import com.cylavo.geego.mvp.base.dialog.NtDialog;
import com.cylavo.geego.utils.JSONUtils;
import com.hjq.toast.ToastUtils;

public class UnbindUserEmailDialog extends NtDialog implements BaseView {
    View.OnClickListener okClickListener;
    View.OnClickListener cancelClickListener;

    EditText edit_code;
    TextView tv_email;
    TextView txt_send_code;
    TextView btn_confirm;
    ImageView iv_close;
    Resources res;

    public static UnbindUserEmailDialog from(Context context) {
        return new UnbindUserEmailDialog(context);
    }

    protected UnbindUserEmailDialog(Context context) {
        this(context, R.layout.dialog_unbind_user_email);
    }

    protected UnbindUserEmailDialog(Context context, int layoutId) {
        super(context, layoutId);
        setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setGravity(Gravity.BOTTOM | Gravity.LEFT);//底部弹出
        setWindowAnimations(R.style.BottomInAndOutStyle);
        applyDialogCancelable(true);

        edit_code = findViewById(R.id.edit_code);
        tv_email = findViewById(R.id.tv_email);
        txt_send_code = findViewById(R.id.txt_send_code);
        btn_confirm = findViewById(R.id.btn_confirm);
        iv_close = findViewById(R.id.iv_close);

        // Kept so the countdown can load the resend label when it finishes.
        res = getContext().getResources();

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only zero-length input is rejected; the code's format is not checked here.
                if (TextUtils.isEmpty(edit_code.getText().toString())) {
                    return;
                }
                if (okClickListener != null) {
                    okClickListener.onClick(btn_confirm);
                }
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(iv_close);
                }
                dismiss();
            }
        });

        txt_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSendVerifyCode();
            }
        });
        // Cancelling on dismiss stops onTick and onFinish from changing the send text after the
        // dialog has closed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissed();
            }
        });
        // Built once here; each doSendVerifyCode call restarts it through start().
        timecount = new TimeCount(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
    }

    private static final long MILLIS_IN_FUTURE = 60000L; //总时长
    private static final long COUNT_DOWN_INTERVAL = 1000L;//计时间隔
    private TimeCount timecount;

    private void doSendVerifyCode() {
        try {
            // The countdown starts before the request goes out, so the send text stays locked for
            // the full minute even when sending fails; any exception in this block is swallowed
            // without a message.
            timecount.start();//计时器启动
            ApiEmitter.obtain(getContext(), this).sendAuthByBoundEmail(new RetrofitService.DataCallback<String>() {
                @Override
                public void onComplete(String result) {
                    onSendCodeSuccess(result);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Only the exact strings "true" and "false" are acted on; any other value is ignored.
     */
    public void onSendCodeSuccess(String result) {
        String data = JSONUtils.getResultString(result);
        if (data.equals("true")) {
            Log.i("验证码发送成功打印", data);
        } else if (data.equals("false")) {
            showToast("发送失败,请稍后重试");
        }
    }

    private void onDialogDismissed() {
        try {
            if (timecount != null) {
                timecount.cancel();
                timecount = null;
            }
        } catch (Exception e) {
            ;
        }
    }


    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showError(String message) {
        // Null or empty messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) showToast(message);
    }

    @Override
    public void onErrorMessage(JSONObject response) {
        // Shows the "message" field of the error response.
        showToast(response.getString("message"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public EditText getEditor() {
        return edit_code;
    }


    public UnbindUserEmailDialog setEmail(String desc) {
        if (tv_email != null) {
            tv_email.setText(desc);
        }
        return this;
    }

    public UnbindUserEmailDialog setOkCallback(View.OnClickListener okClickListener) {
        this.okClickListener = okClickListener;
        return this;
    }

    public UnbindUserEmailDialog setCancelCallback(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }


    /**
     * While running, each tick disables the send text and shows the seconds left; the finish
     * callback restores the resend label and clickability.
     */
    private class TimeCount extends CountDownTimer {

        TimeCount(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            try {
                txt_send_code.setText(res.getString(R.string.resend));
                txt_send_code.setClickable(true);
            } catch (Exception e) {
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            try {
                txt_send_code.setClickable(false);
                // Integer division truncates, e.g. 45,300 ms left gives 45 and the text "45秒".
                String txt_resend = millisUntilFinished / 1000 + "秒";
                txt_send_code.setText(txt_resend);
            } catch (Exception e) {
            }
        }

    }
}
