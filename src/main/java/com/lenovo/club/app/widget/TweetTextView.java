/*
 * Lets a text view with clickable spans pass taps outside its links to its parent.
 * super.onTouchEvent always runs first, so the view's own touch handling still happens. With
 * dispatchToParent set, the return value is replaced by whether the touch lies on a ClickableSpan.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 动态/消息正文 TextView。setDispatchToParent(true) 时，点在链接以外的触摸不消费，交给父布局处理（整行点击）
 */
public class TweetTextView extends AppCompatTextView {

    private boolean dispatchToParent;

    public TweetTextView(Context context) {
        super(context);
    }

    public TweetTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TweetTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDispatchToParent(boolean dispatchToParent) {
        this.dispatchToParent = dispatchToParent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (dispatchToParent) {
            // Returning false for ACTION_DOWN means this view gets no more events of that gesture,
            // so the parent's own touch handling takes it.
            return hasLinkAt(event);
        }
        return handled;
    }

    private boolean hasLinkAt(MotionEvent event) {
        CharSequence text = getText();
        Layout layout = getLayout();
        // Plain text, or a view not yet laid out, has no links, so every touch goes to the parent.
        if (!(text instanceof Spanned) || layout == null) {
            return false;
        }
        // Converts to layout coordinates by removing padding and adding scroll. The offset is the
        // nearest character, so a touch in blank space beside a link at the end of a line still
        // counts.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = ((Spanned) text).getSpans(off, off, ClickableSpan.class);
        return links.length > 0;
    }
}
