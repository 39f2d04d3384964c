/*
 * Draws a vertical wheel of adapter items, with the middle row marked between two lines, from a
 * single pixel offset, totalScrollY, measured from the row at initPosition. Drags change that
 * offset directly. A fling schedules an InertiaTimerTask for this view every 5 ms on a
 * single-thread executor. getHandler() returns a main-looper handler, so the redraw, snap and
 * selection codes can be sent from that thread. A snap rounds the offset to a whole row, clamped
 * when the wheel is not cyclic, then queues the selection step. That step calls the listener only
 * when getCurrentItem() differs from the last position it reported.
 */
package com.lenovo.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lenovo.pickerview.adapter.WheelAdapter;
import com.lenovo.pickerview.interfaces.IPickerViewData;
import com.lenovo.pickerview.listener.OnItemSelectedListener;
import com.lenovo.pickerview.timer.InertiaTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮选择器：显示 adapter 的条目，中间一行为选中项；拖动、惯性滑动（InertiaTimerTask）后停在最近的条目上，
 * 选中项变化时回调 OnItemSelectedListener。setCyclic(true) 时首尾相连。
 */
public class WheelView extends View {

    /** 重绘 */
    public static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    /** 惯性结束，对齐到最近的条目 */
    public static final int WHAT_SMOOTH_SCROLL = 2000;
    /** 选中项变化 */
    public static final int WHAT_ITEM_SELECTED = 3000;

    /**
     * Sets the measured height to seven rows. It also sets the drawing range: 7 / 2 + 1 = 4, so
     * rows -4 to 4 around the centre are drawn, and the rows cut off at the edges still appear
     * while scrolling.
     */
    private static final int VISIBLE_ITEMS = 7;

    /**
     * 滚动监听：滚动中（总滚动距离）、滚动结束
     */
    public interface OnScrollListener {
        /**
         * totalScrollY is sent after each redraw message is handled.
         */
        void onScroll(float totalScrollY);

        /**
         * Called by the snap after the offset is rounded, before the selection message is handled.
         */
        void onScrollFinish();
    }

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private final GestureDetector gestureDetector;
    /**
     * Not final because scrollBy creates a new executor if onDetachedFromWindow has already shut
     * this one down.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * The running inertia task. It is cancelled on touch down, on a new fling, on a snap and on
     * detach.
     */
    private ScheduledFuture<?> future;

    /**
     * Runs on the main looper, so invalidate() and listener calls happen on the UI thread
     * whichever thread sends the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_INVALIDATE_LOOP_VIEW:
                    invalidate();
                    if (onScrollListener != null) {
                        onScrollListener.onScroll(totalScrollY);
                    }
                    break;
                case WHAT_SMOOTH_SCROLL:
                    smoothScrollToItem();
                    break;
                case WHAT_ITEM_SELECTED:
                    onItemSelected();
                    break;
                default:
                    break;
            }
        }
    };

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnScrollListener onScrollListener;
    /**
     * The wheel is cyclic unless setCyclic(false) is called.
     */
    private boolean isLoop = true;
    private float textSize;
    /**
     * Derived in applyTextSize as textSize * 2.4. For example, 16sp at density 2 gives 32px text
     * and 76.8px rows.
     */
    private float itemHeight;
    /**
     * The row shown centred when totalScrollY is 0.
     */
    private int initPosition;
    /**
     * Positive values move toward later items, which is what dragging the finger up does.
     */
    private int totalScrollY;
    /**
     * The last position reported. It suppresses repeat callbacks for the same row.
     */
    private int selectedItem;
    /**
     * Raw screen Y of the previous touch event, so moving the view itself does not change the
     * delta.
     */
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paintOuterText.setColor(Color.parseColor("#A8A8A8"));
        paintCenterText.setColor(Color.parseColor("#2A2A2A"));
        paintIndicator.setColor(Color.parseColor("#D5D5D5"));
        // One dp, whatever the screen density.
        paintIndicator.setStrokeWidth(getResources().getDisplayMetrics().density);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        applyTextSize();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Returning true makes the detector report the ACTION_UP as handled. onTouchEvent
                // then skips its snap message and leaves the ending to the inertia task.
                scrollBy(velocityY);
                return true;
            }
        });
        // With long press off, a finger held still before dragging can still end in onFling.
        gestureDetector.setIsLongpressEnabled(false);
    }

    private void applyTextSize() {
        paintOuterText.setTextSize(textSize);
        paintCenterText.setTextSize(textSize);
        // Row height drives measuring, snapping, the drag limits and where each row is drawn.
        itemHeight = textSize * 2.4f;
    }

    /**
     * 文字大小（sp）
     */
    public void setTextSize(float size) {
        // Non-positive sizes are ignored. requestLayout is needed because the measured height is
        // seven rows of itemHeight.
        if (size > 0) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            applyTextSize();
            requestLayout();
            invalidate();
        }
    }

    public void setCyclic(boolean cyclic) {
        // Nothing is redrawn here. The new mode applies from the next draw, drag or snap.
        isLoop = cyclic;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A start position beyond the new list falls back to 0. For example, initPosition 5 with
        // three items becomes 0.
        if (initPosition >= getItemsCount()) {
            initPosition = 0;
        }
        // The offset is cleared so the new list opens with initPosition centred. Setting
        // selectedItem here means no selection callback fires for that row.
        totalScrollY = 0;
        selectedItem = initPosition;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    /**
     * Only selectedItem and the offset are reset. The listener is not called, and the value is not
     * range-checked.
     */
    public void setCurrentItem(int currentItem) {
        initPosition = currentItem;
        selectedItem = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * 当前选中的位置
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Float division, then rounding to the nearest row. For example, offset 200 with 76.8px
        // rows gives 2.6, which rounds to 3. With initPosition 1 that is position 4.
        int position = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            // Java's % keeps the sign, so it is applied twice to wrap negatives. For example, -2
            // with count 5 gives (-2 + 5) % 5 = 3, and 4 with count 3 gives 1.
            position = ((position % count) + count) % count;
        } else {
            // Non-cyclic positions clamp to the ends. Position 4 with count 3 gives 2.
            position = Math.max(0, Math.min(count - 1, position));
        }
        return position;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getTotalScrollY() {
        return totalScrollY;
    }

    /**
     * Only stores the value. The wheel redraws when a redraw message is handled or invalidate() is
     * called.
     */
    public void setTotalScrollY(int totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // cancel(true) interrupts the task if it is running. Clearing the field means no task
            // is current.
            future.cancel(true);
            future = null;
        }
    }

    private void scrollBy(float velocityY) {
        // Any earlier inertia task is stopped first, so two tasks never move the wheel at once.
        cancelFuture();
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        // No initial delay, then 5 ms between the end of one run and the start of the next.
        future = executor.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /**
     * 对齐到最近的条目，然后通知选中项
     */
    private void smoothScrollToItem() {
        cancelFuture();
        int count = getItemsCount();
        // Rounds to the nearest row boundary. For example, 200 / 76.8 = 2.6 rounds to 3, 3 * 76.8
        // = 230.4, and the int cast below stores 230.
        float target = Math.round(totalScrollY / itemHeight) * itemHeight;
        if (!isLoop && count > 0) {
            // An offset of -initPosition rows centres item 0, and (count - 1 - initPosition) rows
            // centres the last item.
            float top = -initPosition * itemHeight;
            float bottom = (count - 1 - initPosition) * itemHeight;
            target = Math.max(top, Math.min(bottom, target));
        }
        totalScrollY = (int) target;
        invalidate();
        if (onScrollListener != null) {
            onScrollListener.onScrollFinish();
        }
        // Sent as its own message, so the selection check runs after this snap returns.
        handler.sendEmptyMessage(WHAT_ITEM_SELECTED);
    }

    private void onItemSelected() {
        int current = getCurrentItem();
        if (current != selectedItem) {
            selectedItem = current;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(current);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first. For ACTION_UP, its result tells whether onFling
        // started inertia.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A finger landing on the wheel stops any inertia still running.
                cancelFuture();
                lastY = event.getRawY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over vertical drags that start on the
                    // wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers raw Y, which gives a positive dy toward later items.
                // The int cast below drops fractional pixels on each move.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += (int) dy;
                if (!isLoop && getItemsCount() > 0) {
                    // A drag may pass the first or last item by half a row. For example, with
                    // initPosition 0, five items and 80px rows, the offset stays between -40 and
                    // 360.
                    float top = (-initPosition - 0.5f) * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition + 0.5f) * itemHeight;
                    totalScrollY = (int) Math.max(top, Math.min(bottom, totalScrollY));
                }
                handler.sendEmptyMessage(WHAT_INVALIDATE_LOOP_VIEW);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Every other action, including multi-touch pointer actions, sends the snap message
            // unless the detector reported a fling.
            default:
                if (!fling) {
                    handler.sendEmptyMessage(WHAT_SMOOTH_SCROLL);
                }
                break;
        }
        // Claims the whole gesture so the later move and up events arrive.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for seven rows of height. resolveSize lets an exact or at-most parent height
        // override it.
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private String textOf(Object item) {
        // A null item draws as empty text. IPickerViewData items supply their own label, and
        // anything else uses toString().
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float half = itemHeight / 2f;
        // The indicator lines sit half a row above and below the centre.
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, paintIndicator);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, paintIndicator);
        // floor rather than a cast, so negative offsets pick the row above. For example, -30 with
        // 80px rows gives firstOffset -1 and offsetInItem 50, so initPosition is drawn 30px below
        // the centre.
        int firstOffset = (int) Math.floor(totalScrollY / itemHeight);
        float offsetInItem = totalScrollY - firstOffset * itemHeight;
        int range = VISIBLE_ITEMS / 2 + 1;
        for (int i = -range; i <= range; i++) {
            int position = initPosition + firstOffset + i;
            if (isLoop) {
                position = ((position % count) + count) % count;
            } else if (position < 0 || position >= count) {
                // A non-cyclic wheel leaves rows before the first item and after the last one
                // blank.
                continue;
            }
            String text = textOf(adapter.getItem(position));
            float y = centerY + i * itemHeight - offsetInItem;
            // A row uses the centre paint while its y is within half a row of the centre.
            boolean center = Math.abs(y - centerY) < half;
            Paint paint = center ? paintCenterText : paintOuterText;
            paint.getTextBounds(text, 0, text.length(), textBounds);
            // Shifts the baseline down by half the text's bounds height so the text sits roughly
            // centred on y.
            canvas.drawText(text, getWidth() / 2f, y + textBounds.height() / 2f, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelFuture();
        // shutdownNow also stops a task already running. scrollBy makes a new executor if the view
        // is attached and flung again.
        executor.shutdownNow();
    }
}
