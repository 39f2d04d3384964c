/*
 * An EditText that keeps the keyboard's action key even when the field is multi-line.
 */
package com.lenovo.club.app.page.shopcart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class MultiTextAndDoneEditText extends EditText {
    public MultiTextAndDoneEditText(Context context) {
        super(context);
    }

    public MultiTextAndDoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiTextAndDoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Android sets IME_FLAG_NO_ENTER_ACTION for multi-line text, so Enter inserts a newline.
        // Clearing the flag on the outgoing attributes lets the keyboard show the configured
        // action, such as Done. The flag is left alone when no connection is made.
        if (connection != null) {
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return connection;
    }
}
