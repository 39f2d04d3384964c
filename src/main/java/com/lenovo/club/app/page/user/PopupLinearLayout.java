/*
 * A LinearLayout that records the raw screen position of each touch. On a long click it switches
 * to its "touched" background and opens a MessageCenterPopupView at that point. The popup's delete
 * and copy actions are forwarded to the listener, and closing the popup restores the normal
 * background. Backgrounds come from XML attributes read only in the two- and three-argument
 * constructors, so the one-argument constructor sets none.
 */
package com.lenovo.club.app.page.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.messagecenter.MessageCenterPopupView;
import com.lenovo.club.app.service.utils.Logger;

/**
 * @Description Longtouch View
 */
public class PopupLinearLayout extends LinearLayout implements View.OnLongClickListener{
    private int touchBackground;//被长按后的背景,可以带透明色
    private int normalBackground;//平常的背景,可以带透明色
    private int touchedBackgroundColor;//被长按后的背景色
    private int normalBackgroundColor;//平常的背景色
    /**
     * Raw screen coordinates from the latest touch, used to place the popup.
     */
    private int x, y;
    private String TAG = getClass().getSimpleName().toString();
    //弹出框
    private MessageCenterPopupView view;

    public PopupLinearLayout(Context context) {
        super(context);
    }

    public PopupLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public PopupLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        // Styleable indices: 0 is the normal drawable, 1 the normal color, 2 the touched drawable
        // and 3 the touched color. A value of 0 means the attribute is unset.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PopupLayout);
        touchedBackgroundColor = array.getColor(3, 0);
        normalBackgroundColor = array.getColor(1, 0);
        touchBackground = array.getResourceId(2, 0);
        normalBackground = array.getResourceId(0, 0);
        array.recycle();
        setNormalView();
    }

    /**
     * A drawable takes precedence over a color; with neither set, the current background is kept.
     */
    private void setNormalView(){
        if(0!=normalBackground){
            Logger.debug(TAG, "initView-->normalBackground");
            setBackground(getContext().getResources().getDrawable(normalBackground));
            return;
        }
        if (0!= normalBackgroundColor){
            Logger.debug(TAG, "initView-->normalBackgroundColor");
            setBackgroundColor(normalBackgroundColor);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        x = (int) event.getRawX();
        y = (int) event.getRawY();
        // Passing the event on to super keeps long-click detection working after the coordinates
        // are recorded.
        return super.onTouchEvent(event);
    }

    private PopupRelativeLayout.OnLongTouchListener listener;

    /**
     * Takes PopupRelativeLayout's listener type, not the nested interface, and registering it is
     * also what enables the long click.
     */
    public void setOnLongTouchListener(PopupRelativeLayout.OnLongTouchListener listener){
        this.listener = listener;
        setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(final View v) {
        setTouchedView();
        // The popup is built once and reused; its callbacks report the view from the first long
        // click, which is this layout.
        if(view == null){
            view = new MessageCenterPopupView(v.getContext());
            view.setOnLongItemTouchListener(new MessageCenterPopupView.OnDeleteClickListener() {
                @Override
                public void onDeleteItem() {
                    if(listener!=null)
                        listener.onDeleteTouch(v);
                }

                @Override
                public void onDismissItem() {
                    setNormalView();
                }

                @Override
                public void onCopyItem() {
                    if(listener!=null)
                        listener.onCopyTouch(v);
                }
            });
        }
        // A popup that is already open is closed before it is shown again at the new touch point.
        if(view.isShowing()){
            view.dismiss();
        }
        view.showAtLocation(v, Gravity.TOP | Gravity.LEFT, x, y);
        // Returning true consumes the long click.
        return true;
    }

    /**
     * Uses the same precedence as setNormalView, with the drawable checked before the color.
     */
    private void setTouchedView(){
        if (0!=touchBackground) {
            setBackground(getContext().getResources().getDrawable(touchBackground));
            Logger.debug(TAG, "setTouchedView-->touchBackground");
            return;
        }
        if(0!= touchedBackgroundColor){
            Logger.debug(TAG, "setTouchedView-->touchedBackgroundColor");
            setBackgroundColor(touchedBackgroundColor);
        }
    }

    public interface OnLongTouchListener{
        void onLongTouch(View v);
    }
}
