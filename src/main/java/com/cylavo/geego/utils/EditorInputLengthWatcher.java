/*
 * Attaches a live character counter to an EditText. Each addWatcher variant writes an initial
 * "0/max" label, then registers a TextWatcher whose onTextChanged rewrites the label from the
 * field's current length. The two variants differ only in whether the "字" suffix is appended.
 */
package com.cylavo.geego.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class EditorInputLengthWatcher {
    public EditorInputLengthWatcher() {

    }

    public void addWatcher(EditText editText, TextView textView, int maxLength) {
        // maxLength is only shown in the label; nothing here limits input, so the count can exceed
        // it.
        try {
            textView.setText("0/" + maxLength +"字");
            /** 给EditText控件添加TextChangedListener监听器，对输入框中文字的变化进行监听 */
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //在文字变化中显示字数
                    try {
                        // Reads the whole field rather than the callback arguments, so the label
                        // reflects the full text after any edit, including pastes and deletions.
                        // For example, 12 characters with maxLength 50 shows "12/50字".
                        String str = editText.getText().toString();
                        //添加EditText字数监控
                        textView.setText( +str.length() +"/" + maxLength +"字");
                    } catch (Exception e) {
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
        }

    }

    public void addWatcher2(EditText editText, TextView textView, int maxLength) {
        try {
            textView.setText("0/" + maxLength);
            /** 给EditText控件添加TextChangedListener监听器，对输入框中文字的变化进行监听 */
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //在文字变化中显示字数
                    try {
                        // Same count as addWatcher but without the suffix, for example "12/50".
                        String str = editText.getText().toString();
                        //添加EditText字数监控
                        textView.setText( +str.length() + "/" + maxLength);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
        }

    }
}
