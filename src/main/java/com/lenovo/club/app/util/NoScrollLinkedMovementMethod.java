/*
 * LinkMovementMethod for a TextView that swallows move events so the text does not scroll. A tap
 * on plain text is reported to an optional listener, while touches on a ClickableSpan still go to
 * the base class.
 */
package com.lenovo.club.app.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 不滚动的LinkMovementMethod
 */

public class NoScrollLinkedMovementMethod extends LinkMovementMethod {

    ProductAndLabelHelper.OnContentClickListener listener;

    public void setOnContentClickListener(ProductAndLabelHelper.OnContentClickListener listener) {
        this.listener = listener;
    }


    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // The touch point becomes a character offset: subtract the total padding, add the
                // scroll, then find the line and the offset within it. Example: x=50 with 10 left
                // padding and no scroll gives 40 in layout coordinates.
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                // An UP outside every span is consumed here, so the base class never sees it,
                // whether or not a listener is set.
                if (action == MotionEvent.ACTION_UP) {
                    if (links.length == 0) {
                        if (listener != null) {
                            listener.onContentClick();
                        }
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Consuming MOVE keeps the base class from scrolling the text.
                return true;

            default:
                break;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

}
