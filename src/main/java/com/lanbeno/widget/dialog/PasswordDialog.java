/*
 * Password entry dialog: the InputDialog builder with its input switched to masked text, so
 * confirm, cancel and blank-text handling are all inherited.
 */
package com.lanbeno.widget.dialog;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import com.lanbeno.widget.R;

/**
 * 密码输入对话框，输入内容不显示明文
 */
public final class PasswordDialog {

    public static final class Builder extends InputDialog.Builder {

        public Builder(Context context) {
            super(context);
            EditText inputView = findViewById(R.id.widget_input);
            // The password variation is combined with the text class it refines, and together they
            // mask the typed characters.
            inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
