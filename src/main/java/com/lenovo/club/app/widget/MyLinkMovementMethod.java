/*
 * Makes links inside a TextView respond to touch: on a press it puts a grey background and a text
 * selection over the ClickableSpan under the finger, and on a lift it fires that span's onClick.
 * Move and cancel events lay a transparent background over the link and drop the selection. Each
 * touch position is turned into a character offset by removing the view's padding, adding its
 * scroll and asking the layout. One lazily created instance is handed out by getInstance.
 */
package com.lenovo.club.app.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 按下时高亮 ClickableSpan，抬起时触发点击并清除高亮
 */
public class MyLinkMovementMethod extends LinkMovementMethod {

    /**
     * Created on the first getInstance call and then returned to every later caller.
     */
    private static LinkMovementMethod sInstance;

    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new MyLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        // UP, DOWN and MOVE are handled. CANCEL clears the highlight on every link and returns
        // false; any other action returns false and leaves the highlight as it is.
        int action = event.getAction();

        if (action == MotionEvent.ACTION_CANCEL) {
            for (ClickableSpan span : buffer.getSpans(0, buffer.length(), ClickableSpan.class)) {
                buffer.setSpan(new BackgroundColorSpan(0x00000000), buffer.getSpanStart(span),
                        buffer.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            Selection.removeSelection(buffer);
            return false;
        }

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Event coordinates are relative to the view, so padding is removed and scroll is
            // added to get layout coordinates: a touch at x=50 with 10px total left padding and no
            // scroll becomes x=40.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            // Gives the nearest character offset on the touched line, which is then matched
            // against span ranges.
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // When several spans hold the offset, only the first one returned is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                // The span's onClick runs before its background and the selection are reset.
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                    buffer.setSpan(new BackgroundColorSpan(0x00000000), buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Selection.removeSelection(buffer);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // The grey background and the selection both cover the link's whole range, not
                    // just the touched character.
                    buffer.setSpan(new BackgroundColorSpan(0xFF888888), buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));

                } else if (action == MotionEvent.ACTION_MOVE) {
                    buffer.setSpan(new BackgroundColorSpan(0x00000000), buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Selection.removeSelection(buffer);
                }
                // Returning true consumes the event for any action that lands on a link.
                return true;
            } else {
                // A touch away from any link drops the selection and then reaches the final return
                // false.
                Selection.removeSelection(buffer);
            }
        }

        return false;
    }
}
