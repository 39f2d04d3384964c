/*
 * Small popup with a single delete option for one post, whose id is fixed when the popup is built.
 * Tapping delete passes that id to the registered callback and dismisses the popup; if no callback
 * was set, the tap is only tracked and the popup stays open. It is closed by touches outside it
 * and keeps its width fixed, with its height wrapping the content.
 */
package com.lenovo.club.app.page.lenovosay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * desc   : 发言管理弹框
 */
public class SayManagePopupWindow extends PopupWindow {

    private Context mContext;

    private TextView mDeleteTv;
    private OnOptionItemClick onOptionItemClick;
    private String deleteId;

    public void setOnOptionItemClick(OnOptionItemClick onOptionItemClick) {
        this.onOptionItemClick = onOptionItemClick;
    }

    public SayManagePopupWindow(Context context, String deleteId) {
        super(context);
        mContext = context;
        this.deleteId = deleteId;
        initWindow();
    }
    private void initWindow(){
        setWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.space_53));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setElevation(6f);
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.selector_say_manage_option_bg));
        View contentView = View.inflate(mContext, R.layout.pop_manage_list, null);
        setContentView(contentView);
        mDeleteTv = contentView.findViewById(R.id.tv_option_delete);
        mDeleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed only after a callback has received the id.
                if (null != onOptionItemClick) {
                    onOptionItemClick.onDelete(deleteId);
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public interface OnOptionItemClick {
        void onDelete(String deleteId);
    }

}
