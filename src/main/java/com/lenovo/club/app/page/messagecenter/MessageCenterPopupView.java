/*
 * Popup offering copy and delete actions for a message item, reporting the choice to an
 * OnDeleteClickListener. initWindow builds the fixed-size window and wires both buttons.
 * showAtLocation replaces the caller's coordinates with those from calHeight, which also picks an
 * up or down background for mContainer. Every call to dismiss, from a button or elsewhere,
 * notifies the listener's onDismissItem.
 */
package com.lenovo.club.app.page.messagecenter;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * <ul>
 * 小窗口
 * </ul>
 */
public class MessageCenterPopupView extends PopupWindow {

    /**
     * onDismissItem also follows onCopyItem and onDeleteItem, because both buttons dismiss the
     * popup right after calling them.
     */
    public interface OnDeleteClickListener{
        public void onCopyItem();
        public void onDeleteItem();
        public void onDismissItem();
    }
    private String TAG = getClass().getSimpleName();
    private android.content.Context mContext;
    private View mContainer;
    private View mCopyView;
    private OnDeleteClickListener listener;
    private int x;
    private int y;
    public MessageCenterPopupView(android.content.Context context){
        super(context);
        this.mContext = context;

        initWindow();
    }

    public void setOnLongItemTouchListener(OnDeleteClickListener listener){
        this.listener =listener;
    }
    /**
     * mCopyView is set by initWindow in the constructor, so the null check only matters if the
     * inflated layout lacks the copy id.
     */
    public void setCopyable(boolean isCopyable){
        if (mCopyView != null){
            mCopyView.setVisibility(isCopyable? View.VISIBLE : View.GONE);
        }
    }
    /**
     * 初始化界面，设置一些属性
     */
    private void initWindow() {
        // Width and height use the same space_92 and space_34 dimens that calHeight reads, so the
        // placement math matches the real window size.
        setWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.space_92));
        setHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.space_34));
        // Together with the background set below, a touch outside the popup dismisses it through
        // the overridden dismiss.
        setOutsideTouchable(true);
        setElevation(6);
        setBackgroundDrawable(mContext.getResources().getDrawable(
                com.quanotor.author.R.drawable.author_icon_transparent));

        View contentView = View.inflate(mContext,
                R.layout.popupwindow_message_center_delete_layout, null);
        setContentView(contentView);
        mContainer = contentView.findViewById(R.id.popup_container);
        TextView deleteView = (TextView) contentView.findViewById(R.id.tv_message_delete);
        mCopyView = contentView.findViewById(R.id.message_copy_layout);
        View copyView = contentView.findViewById(R.id.tv_message_copy);
        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing and the popup stays open.
                if (listener!= null){
                    listener.onCopyItem();
                    MessageCenterPopupView.this.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!= null){
                    listener.onDeleteItem();
                    MessageCenterPopupView.this.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public void dismiss() {
        if(listener != null){
            listener.onDismissItem();
        }
       // onDismissItem fires before the window itself closes.
       super.dismiss();
    }
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The given x and y are a reference point; calHeight turns them into the popup's actual
        // left and top.
        int[] cal =calHeight(x,y);
        Logger.debug(TAG,"showAsDropDown--> x="+cal[0]+" y="+cal[1]);
        super.showAtLocation(parent, gravity, cal[0],cal[1]);
    }
    /**
     * Returns {left, top}. If more than one popup height fits below y, top is y with the down
     * background; otherwise top is y - h with the up background. Left centres the popup on x and
     * is clamped to [space_12, screenW - space_12 - w]. With w 276 and space_12 36: x 100 gives
     * -38, clamped to 36; x 540 gives 402.
     */
    private int[] calHeight(int x, int y){
        int[] result = new int[2];
        float screenH = TDevice.getScreenHeight(mContext);
        float screenW = TDevice.getScreenWidth(mContext);
        float h = mContext.getResources().getDimensionPixelOffset(R.dimen.space_34);
        float w = mContext.getResources().getDimensionPixelOffset(R.dimen.space_92);
        // Vertical example: with screenH 1920 and h 102, a y of 1850 leaves 70 px below, which is
        // not more than 102, so top becomes 1748 with the up background. A y of 500 keeps a top of
        // 500 with the down background.
        if ((screenH-y)>h){
            mContainer.setBackgroundDrawable(mContext.getResources().getDrawable(
                    R.drawable.img_message_center_delect_down));
            result[1] = y;
        }else {
            mContainer.setBackgroundDrawable(mContext.getResources().getDrawable(
                    R.drawable.img_message_center_delect_up));
            result[1] = (int)(y-h);
        }
        float wl = x-(w/2);
        float maxLeft = screenW-mContext.getResources().getDimensionPixelOffset(R.dimen.space_12)-w;
        if (wl< mContext.getResources().getDimensionPixelOffset(R.dimen.space_12)){
            wl= mContext.getResources().getDimensionPixelOffset(R.dimen.space_12);
        }
        // When the screen is narrower than w plus two space_12 margins, maxLeft falls below the
        // minimum and this second clamp wins.
        if (wl > maxLeft){
            wl= maxLeft;
        }
        result[0] = (int) wl;
        return result;
    }
}
