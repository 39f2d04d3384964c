/*
 * Inflates a toolbar and an emoji panel and keeps them in step with the soft keyboard. The toolbar
 * shows while the keyboard or the panel is open and hides when both are closed, and
 * OnViewVisibilityListener hears each time that flips. Keyboard state arrives through
 * onSoftKeyboardOpened and onSoftKeyboardClosed, once a caller registers this view with the
 * keyboard helper. init must run to put the emoji fragment into the panel, and setVisibleEmoji
 * must supply a field before the keyboard can be reopened on it.
 */
package com.lenovo.club.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.LenovoSoftKeyboardStateHelper;
import com.rockerhieu.emojicon.EmojiconsFragment;

/**
 * 编辑页底部的输入工具条：加图片、加文字、表情面板开关、收起键盘；下面是表情面板。
 * 软键盘或表情面板打开时工具条显示，两者都收起时工具条隐藏。
 */
public class EmojiKeyworldView extends LinearLayout implements View.OnClickListener,
        LenovoSoftKeyboardStateHelper.LenovoSoftKeyboardStateListener {

    private final View mToolBar;
    private final View mEmojiToggle;
    private final View mEmojiPanel;
    private EditText mEditText;
    /**
     * Last state reported by the keyboard helper; updateToolBar combines it with the panel's
     * visibility.
     */
    private boolean mKeyboardOpened;
    private OnToolEditListener mOnToolEditListener;
    private OnViewVisibilityListener mOnViewVisibilityListener;

    public EmojiKeyworldView(Context context) {
        this(context, null);
    }

    public EmojiKeyworldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_emoji, this, true);
        mToolBar = findViewById(R.id.rl_btn);
        mEmojiToggle = findViewById(R.id.cbox_emoji);
        mEmojiPanel = findViewById(R.id.emojicons);
        findViewById(R.id.iv_add_img).setOnClickListener(this);
        findViewById(R.id.iv_add_text).setOnClickListener(this);
        findViewById(R.id.iv_close_keyworld).setOnClickListener(this);
        mEmojiToggle.setOnClickListener(this);
        // Hidden at start; updateToolBar compares against this to decide whether the visibility
        // really changes.
        mToolBar.setVisibility(GONE);
    }

    /**
     * useSystemDefault is passed straight to EmojiconsFragment; init always passes false.
     */
    public static EmojiconsFragment createEmojiconsFragment(boolean useSystemDefault) {
        return EmojiconsFragment.newInstance(useSystemDefault);
    }

    /**
     * 把表情面板放进来；触摸列表时收起表情面板
     */
    @SuppressLint("ClickableViewAccessibility")
    public void init(RecyclerView recyclerView, FragmentManager fragmentManager) {
        // Replace rather than add, so calling init again does not stack emoji fragments in the
        // panel.
        fragmentManager.beginTransaction()
                .replace(R.id.emojicons, createEmojiconsFragment(false))
                .commitAllowingStateLoss();
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a touch-down collapses the panel; returning false lets the list handle and
                // scroll the touch as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideEmojiPanel();
                }
                return false;
            }
        });
    }

    public void setOnToolEditListener(OnToolEditListener listener) {
        mOnToolEditListener = listener;
    }

    public void setOnViewVisibilityListener(OnViewVisibilityListener listener) {
        mOnViewVisibilityListener = listener;
    }

    /**
     * 当前输入框；visible 为 false 时（如标题）不能输入表情，表情开关和面板收起
     */
    public void setVisibleEmoji(EditText editText, boolean visible) {
        if (visible) {
            mEditText = editText;
            mEmojiToggle.setVisibility(VISIBLE);
        } else {
            // The earlier field is kept, so showKeyboard after this still focuses the last field
            // that allowed emoji.
            mEmojiToggle.setVisibility(GONE);
            hideEmojiPanel();
        }
    }

    public EditText getEditTextBox() {
        return mEditText;
    }

    /**
     * 表情面板打开时收起它并返回 true
     */
    public boolean close() {
        if (mEmojiPanel.getVisibility() == VISIBLE) {
            hideEmojiPanel();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_add_img) {
            if (mOnToolEditListener != null) mOnToolEditListener.addImage();
        } else if (id == R.id.iv_add_text) {
            if (mOnToolEditListener != null) mOnToolEditListener.addText();
        } else if (id == R.id.cbox_emoji) {
            // With the panel open, it closes and the keyboard reopens on the current field; with
            // it closed, the keyboard hides first and the panel then shows, so the two do not
            // appear together.
            if (mEmojiPanel.getVisibility() == VISIBLE) {
                hideEmojiPanel();
                showKeyboard();
            } else {
                hideKeyboard();
                mEmojiPanel.setVisibility(VISIBLE);
                updateToolBar();
            }
        } else if (id == R.id.iv_close_keyworld) {
            // Both are hidden, but the toolbar stays until the helper reports the keyboard closed,
            // because mKeyboardOpened is still true when hideEmojiPanel updates it.
            hideKeyboard();
            hideEmojiPanel();
        }
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        mKeyboardOpened = true;
        // Opening the keyboard always closes the panel, which keeps the two from showing at once.
        mEmojiPanel.setVisibility(GONE);
        updateToolBar();
    }

    @Override
    public void onSoftKeyboardClosed() {
        mKeyboardOpened = false;
        updateToolBar();
    }

    private void hideEmojiPanel() {
        mEmojiPanel.setVisibility(GONE);
        updateToolBar();
    }

    private void updateToolBar() {
        boolean show = mKeyboardOpened || mEmojiPanel.getVisibility() == VISIBLE;
        // With no change there is no callback, so listeners hear only real flips; e.g. the
        // keyboard closing while the panel is open keeps the toolbar and sends nothing.
        if (show == (mToolBar.getVisibility() == VISIBLE)) {
            return;
        }
        mToolBar.setVisibility(show ? VISIBLE : GONE);
        if (mOnViewVisibilityListener != null) {
            if (show) {
                mOnViewVisibilityListener.hideView();
            } else {
                mOnViewVisibilityListener.showView();
            }
        }
    }

    private void showKeyboard() {
        // Without a target field there is nothing to focus, so the keyboard stays closed.
        if (mEditText == null) return;
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks rather than forces, so the input method may decline to show.
        if (imm != null) imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses this view's window token, so it hides the keyboard for the whole window, whichever
        // field holds focus.
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * 工具条上加文字、加图片的点击
     */
    public interface OnToolEditListener {
        void addText();

        void addImage();
    }

    /**
     * 工具条出现时 hideView（页面收起自己的加文字/加图片按钮），收起时 showView
     */
    public interface OnViewVisibilityListener {
        void showView();

        void hideView();
    }
}
