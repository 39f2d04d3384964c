/*
 * Turns a drag past the end of the list into a page change: pulling up past the fully shown last
 * row calls onNextPage, pulling down past the first row calls onPrevPage, and that release is
 * consumed. ACTION_DOWN records the start Y and which end is showing, ACTION_MOVE tracks the
 * extreme Y values, and ACTION_UP decides; all other touches go to normal ListView handling.
 */
package com.lenovo.club.app.page.article.postdetail.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class FlipPagerListView extends ListView {

    public FlipPagerListView(Context context) {
        super(context);
    }

    public FlipPagerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlipPagerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float downY = 0f;
    private float maxMoveY = 0f;
    private float minMoveY = 0f;
    /**
     * At most one flag is true after ACTION_DOWN; when all rows fit on screen isTop wins because
     * it is checked second.
     */
    private boolean isTop = false;
    private boolean isBottom = false;

    private FlipPagerListener flipPagerListener;

    public void setFlipPagerListener(FlipPagerListener flipPagerListener) {
        this.flipPagerListener = flipPagerListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float upY;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                minMoveY = 0f;
                maxMoveY = 0f;
                isTop = false;
                isBottom = false;

                // An adapter must be set before the first touch. Example: three rows, all visible,
                // make last visible position 2 equal count minus 1.
                if (getLastVisiblePosition() == (getAdapter().getCount() - 1)) {
                    isBottom = true;
                    isTop = false;
                }

                if (getFirstVisiblePosition() == 0) {
                    isBottom = false;
                    isTop = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                upY = ev.getY();
                // Zero means not yet set, so the first move always records its Y.
                if (minMoveY == 0 || minMoveY > upY) {
                    minMoveY = upY;
                }
                if (maxMoveY < upY) {
                    maxMoveY = upY;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 在最底部且已经没得滑了！
                upY = ev.getY();
                // Only an upward drag released at its highest point counts: down at 500, move to
                // 300, release at 300 passes; reaching 250 then releasing at 300 fails since
                // minMoveY is 250.
                if (downY > upY && minMoveY >= upY && isBottom) {
                    View lastChild = getChildAt(getChildCount() - 1);
                    // A last-row bottom within the list height means that row is fully shown.
                    if (flipPagerListener != null && lastChild != null
                            && lastChild.getBottom() <= getHeight()) {
                        flipPagerListener.onNextPage();
                        return true;
                    }
                }

                // 在最顶部且已经没得滑了！
                if (downY < upY && maxMoveY <= upY && isTop) {
                    View childAt = getChildAt(0);
                    if (childAt != null) {
                        // Top exactly 0 means the first row sits flush with the list's top edge.
                        if (childAt.getTop() == 0) {
                            if (flipPagerListener != null) {
                                flipPagerListener.onPrevPage();
                                return true;
                            }
                        }
                    }
                }

                break;
            default:
                break;
        }

        return super.onTouchEvent(ev);
    }


    private String getActionName(int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                return "ACTION_DOWN";
            case MotionEvent.ACTION_MOVE:
                return "ACTION_MOVE";
            case MotionEvent.ACTION_UP:
                return "ACTION_UP";
            default:
                return "";
        }
    }
}
