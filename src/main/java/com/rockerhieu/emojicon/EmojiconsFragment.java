package com.rockerhieu.emojicon;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

import com.rockerhieu.emojicon.commom.AbsEmojicon;

/**
 * 表情面板与输入框之间的操作：插入表情、删除一个字符（或表情）
 */
public class EmojiconsFragment {

    /**
     * 在光标处插入表情（有选中文字时替换选中部分）
     */
    public static void input(EditText editText, AbsEmojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        Editable text = editText.getText();
        if (text == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            text.append(emojicon.getEmoji());
        } else {
            text.replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji(), 0,
                    emojicon.getEmoji().length());
        }
    }

    /**
     * 模拟删除键：删掉光标前的一个字符（emoji 按整个字符删）
     */
    public static void backspace(EditText editText) {
        if (editText == null) {
            return;
        }
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
        editText.dispatchKeyEvent(event);
    }
}
