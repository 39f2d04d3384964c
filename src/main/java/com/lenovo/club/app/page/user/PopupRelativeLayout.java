/*
 * A RelativeLayout that, once a long-touch listener is set, switches to its touched background on
 * long press and shows a popup at the last raw touch point. The popup's delete and copy items pass
 * the pressed view to the listener, and dismissing it restores the normal background. onTouchEvent
 * records the coordinates before onLongClick reads them.
 */
package com.lenovo.club.app.page.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.messagecenter.MessageCenterPopupView;
import com.lenovo.club.app.service.utils.Logger;

public class PopupRelativeLayout extends RelativeLayout implements View.OnLongClickListener {
    private String TAG = getClass().getSimpleName().toString();
    private OnLongTouchListener listener;
    private MessageCenterPopupView view;
    private int touchedBackgroundColor;
    private int normalBackgroundColor;
    private int touchBackground;
    private int normalBackground;
    private int x;
    private int y;
    private boolean copyable;

    public interface OnLongTouchListener {
        void onDeleteTouch(View v);
        void onCopyTouch(View v);
    }

    /**
     * This constructor skips initView, so both resource ids and both colors stay 0 and neither
     * background setter changes anything.
     */
    public PopupRelativeLayout(Context context) {
        super(context);
    }

    public PopupRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PopupRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PopupLayout);
        // When an attribute is missing, the touched color falls back to the black_12 color
        // resource and the normal color to white. A missing resource id reads as 0, which the
        // setters treat as none.
        touchedBackgroundColor = typedArray.getColor(3,
                context.getResources().getColor(R.color.black_12));
        normalBackgroundColor = typedArray.getColor(1,
                context.getResources().getColor(R.color.white));
        touchBackground = typedArray.getResourceId(2, 0);
        normalBackground = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        setNormalView();
    }

    private void setNormalView() {
        // A drawable resource takes precedence over a color. A color of 0 (fully transparent)
        // counts as unset, so the current background is kept.
        if (0 != normalBackground) {
            Logger.debug(TAG, "initView-->normalBackground");
            setBackground(getContext().getResources().getDrawable(normalBackground));
        } else if (0 != normalBackgroundColor) {
            Logger.debug(TAG, "initView-->normalBackgroundColor");
            setBackgroundColor(normalBackgroundColor);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // These are raw screen coordinates. showAtLocation uses them with LEFT|TOP gravity, so the
        // popup's top-left corner lands at the finger.
        x = (int) event.getRawX();
        y = (int) event.getRawY();
        return super.onTouchEvent(event);
    }

    public void setOnLongTouchListener(OnLongTouchListener listener) {
        this.listener = listener;
        // onLongClick only runs after this registration, so the popup never appears until a
        // listener is set.
        this.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(final View v) {
        setTouchedView();
        // The popup is built once and reused, and copyable is read only here. setEnabledCopy must
        // therefore be called before the first long press to take effect.
        if (view == null) {
            view = new MessageCenterPopupView(v.getContext());
            view.setCopyable(copyable);
            view.setOnLongItemTouchListener(new MessageCenterPopupView.OnDeleteClickListener() {
                @Override
                public void onDeleteItem() {
                    if (null != listener) {
                        listener.onDeleteTouch(v);
                    }
                }

                @Override
                public void onDismissItem() {
                    setNormalView();
                }

                @Override
                public void onCopyItem() {
                    if (null != listener) {
                        listener.onCopyTouch(v);
                    }
                }
            });
        }
        // An open popup is dismissed first so that it can be shown again at the new touch point.
        if (view.isShowing()) {
            view.dismiss();
        }
        view.showAtLocation(v, Gravity.LEFT | Gravity.TOP, x, y);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }


    private void setTouchedView() {
        if (0 != touchBackground) {
            setBackground(getContext().getResources().getDrawable(touchBackground));
            Logger.debug(TAG, "setTouchedView-->touchBackground");
        } else if (0 != touchedBackgroundColor) {
            Logger.debug(TAG, "setTouchedView-->touchedBackgroundColor");
            setBackgroundColor(touchedBackgroundColor);
        }
    }

    public void setEnabledCopy(boolean copyable){
            this.copyable = copyable;
    }

}
