/*
 * Shows a one-character selection where the user pressed on a TextView, with a popup of actions
 * above it. showSelectView stores the text view and its text, finds the character under the touch,
 * marks it with a background span and opens the popup. selectAll and copyText then work on that
 * stored state. Closing the popup, whether through dismiss or by a touch outside it, runs
 * clearSelection through the dismiss listener, so the span and the range are dropped in either
 * case.
 */
package com.lenovo.club.app.page.user.textselect;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Text selection on a TextView: shows a popup of actions (the given operate view) above the text,
 * highlights the selected part, copies it to the clipboard or widens it to the whole text.
 */
public class SelectableTextHelper {

    private static final int DEFAULT_SELECTED_COLOR = 0x6633B5E5;

    private final View mOperateView;
    private final int mSelectedColor;
    private final PopupWindow mPopupWindow;
    private TextView mTextView;
    /**
     * The text captured when the selection began; selectAll and copyText measure against it, not
     * against the view's current text.
     */
    private CharSequence mOriginalText;
    private BackgroundColorSpan mSpan;
    private int mStart;
    /**
     * The selected range, with the end exclusive; equal values mean nothing is selected.
     */
    private int mEnd;

    /**
     * @param operateView   the popup's content (copy / select all / cancel)
     * @param selectedColor the highlight colour of the selection; 0 for the default
     */
    public SelectableTextHelper(View operateView, int selectedColor) {
        mOperateView = operateView;
        mSelectedColor = selectedColor != 0 ? selectedColor : DEFAULT_SELECTED_COLOR;
        // The last argument makes the popup non-focusable, and setOutsideTouchable lets a touch
        // outside close it.
        mPopupWindow = new PopupWindow(operateView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearSelection();
            }
        });
    }

    /**
     * Selects the character at (x, y) of the text view and shows the actions above it.
     */
    public void showSelectView(TextView textView, int x, int y) {
        // Clears any earlier selection first, so its span is not left behind on the old text view.
        dismiss();
        mTextView = textView;
        mOriginalText = textView.getText();
        int length = mOriginalText == null ? 0 : mOriginalText.length();
        if (length == 0) {
            return;
        }
        int offset = 0;
        Layout layout = textView.getLayout();
        if (layout != null) {
            // Touch coordinates include the padding, so the padding is taken off before the layout
            // is asked for a line and an offset.
            int line = layout.getLineForVertical(y - textView.getTotalPaddingTop());
            offset = layout.getOffsetForHorizontal(line, x - textView.getTotalPaddingLeft());
        }
        // Keeps the offset on a real character: a touch past the end of the text selects the last
        // character.
        offset = Math.max(0, Math.min(offset, length - 1));
        select(offset, offset + 1);
        // Shifted up by the view's height plus the popup's measured height, so the popup sits
        // above the view instead of below it.
        mPopupWindow.showAsDropDown(textView, 0, -textView.getHeight() - measuredHeight(), Gravity.START);
    }

    public void selectAll() {
        if (mOriginalText != null) {
            select(0, mOriginalText.length());
        }
    }

    /** Puts the selected text on the clipboard. */
    public void copyText() {
        if (mTextView == null || mOriginalText == null || mStart >= mEnd) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) mTextView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, mOriginalText.subSequence(mStart, mEnd).toString()));
        }
    }

    /** Hides the actions and drops the selection. */
    public void dismiss() {
        // When the popup is showing, its dismiss listener clears the selection; otherwise the
        // selection is cleared here.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            clearSelection();
        }
    }

    private void select(int start, int end) {
        if (mTextView == null) {
            return;
        }
        mStart = start;
        mEnd = end;
        // The span goes straight onto the text when it is already Spannable; otherwise a spannable
        // copy of the saved text is built and set back on the view.
        Spannable spannable = mTextView.getText() instanceof Spannable
                ? (Spannable) mTextView.getText() : new SpannableString(mOriginalText);
        if (mSpan != null) {
            // Only one highlight exists at a time: the old span is removed before the new one is
            // added.
            spannable.removeSpan(mSpan);
        }
        mSpan = new BackgroundColorSpan(mSelectedColor);
        spannable.setSpan(mSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (spannable != mTextView.getText()) {
            mTextView.setText(spannable, TextView.BufferType.SPANNABLE);
        }
    }

    private void clearSelection() {
        // If the text was meanwhile replaced by text that is not Spannable, there is nothing to
        // remove; the fields are reset either way.
        if (mTextView != null && mSpan != null && mTextView.getText() instanceof Spannable) {
            ((Spannable) mTextView.getText()).removeSpan(mSpan);
        }
        mSpan = null;
        mStart = 0;
        mEnd = 0;
    }

    private int measuredHeight() {
        // UNSPECIFIED lets the popup content take its natural height even before it has ever been
        // shown.
        mOperateView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return mOperateView.getMeasuredHeight();
    }
}
