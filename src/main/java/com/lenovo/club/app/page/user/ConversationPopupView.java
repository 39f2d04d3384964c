/*
 * A drop-down window with two menu rows; tapping either reports TYPE_USER or TYPE_REPORT to one
 * listener and then closes the window. The window sizes to its content and is outside-touchable.
 * Its background drawable comes from the imported R class, while the layout and ids come from
 * com.lenovo.club.app.R.
 */
package com.lenovo.club.app.page.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quanotor.author.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ConversationPopupView extends PopupWindow implements View.OnClickListener {

    private String TAG = getClass().getSimpleName();
    private Context mContext;
    private OnMenuClickListener listener;
    private View mUserTv;
    private View mReportTv;
    private View mMenuLayout;

    public ConversationPopupView(Context context) {
        super(context);
        mContext = context;
        initWindow();
    }

    /**
     * Builds the content view once, in the constructor, and makes this window the click handler
     * for both rows.
     */
    private void initWindow() {
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.author_icon_transparent));
        View view = View.inflate(mContext,
                com.lenovo.club.app.R.layout.fragment_pull_refresh_listview_conversation_menu_layout, null);

        mMenuLayout = view.findViewById(com.lenovo.club.app.R.id.msg_menu_layout);
        mUserTv = view.findViewById(com.lenovo.club.app.R.id.msg_menu_user);
        mReportTv = view.findViewById(com.lenovo.club.app.R.id.msg_menu_report);
        mUserTv.setOnClickListener(this);
        mReportTv.setOnClickListener(this);
        this.setContentView(view);
    }

    /**
     * Without a listener nothing is reported and the window stays open. With one, the menu type is
     * delivered before dismiss is called.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            switch (view.getId()) {
                case com.lenovo.club.app.R.id.msg_menu_user:
                    listener.onMenuClick(TYPE_USER);
                    dismiss();
                    break;
                case com.lenovo.club.app.R.id.msg_menu_report:
                    listener.onMenuClick(TYPE_REPORT);
                    dismiss();
                    break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private, so only classes in this package, such as ConversationFragment, can
     * implement it.
     */
    interface OnMenuClickListener {
        void onMenuClick(String menuType);
    }

    /**
     * Values passed to onMenuClick, which callers compare against in a switch.
     */
    public static final String TYPE_USER = "TYPE_USER";
    public static final String TYPE_REPORT = "TYPE_REPORT";
}
