/*
 * Shows a popup menu of header options, built from HeadBean.myTou items, for a page hosted in a
 * WebView. A tap either runs a native action through JavaScriptInterface or calls a page
 * JavaScript function, and then closes the menu. While it is open, the window listens to
 * MsgCountHelper for unread-message counts and refreshes its list. On dismiss, it passes the
 * latest count to the caller's listener. Construct it, call setData, and call destroy when
 * finished so the helper drops its listener.
 */
package com.lenovo.club.app.page.mallweb.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.widget.DetailCallback;
import com.lenovo.club.app.page.mallweb.adapter.HeadListViewAdptar;
import com.lenovo.club.app.page.mallweb.bean.HeadBean;
import com.lenovo.club.app.page.mallweb.javascript.JavaScriptInterface;
import com.lenovo.club.app.page.messagecenter.helper.MsgCountHelper;
import com.lenovo.club.app.service.messagecenter.v2.model.MsgUnreadCountData;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.ArrayList;
import java.util.List;

public class HeaderOptionsPopWindow extends PopupWindow implements MsgCountHelper.MsgCountListener {
    /**
     * Backing list that the adapter reads; setData changes its contents in place and never
     * replaces it.
     */
    private List<HeadBean.myTou> mData = new ArrayList<HeadBean.myTou>();
    private Context mContext;
    private HeadListViewAdptar mAdapter;
    private WebView mWeb;
    private ListView mListview;
    private JavaScriptInterface mScriptInterface;
    /**
     * True once dismiss has run, which stops onMsgCount from refreshing; setDismissBoolean resets
     * it so a reused window can refresh again.
     */
    boolean isDismiss = false;
    private DetailCallback mDetailCallback;
    private MsgCountHelper.MsgCountListener mMsgCountListener;

    public HeaderOptionsPopWindow(DetailCallback detailCallback, MsgCountHelper.MsgCountListener msgCountListener,
                                  Context context, JavaScriptInterface javascriptinterface, WebView web) {
        super(context);
        mContext = context;
        this.mScriptInterface = javascriptinterface;
        this.mWeb = web;
        mDetailCallback = detailCallback;
        mMsgCountListener = msgCountListener;
        initWindow(context);
    }

    private void initWindow(Context context) {
        // The popup takes a fixed width from a dimension resource, and its height wraps the list.
        int with = context.getResources().getDimensionPixelOffset(R.dimen.space_160);
        setWidth(with);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        // A non-null background is set together with focusable and outside-touchable, so a touch
        // outside the popup dismisses it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        final View view = View.inflate(context, R.layout.layout_web_header_options, null);
        setContentView(view);
        init(view);
    }

    /**
     * A null list is ignored and the current items stay. An empty list clears the menu.
     */
    public void setData(List<HeadBean.myTou> mDatas) {
        if (mDatas != null) {
            mData.clear();
            mData.addAll(mDatas);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void init(View view) {
        mListview = (ListView) view.findViewById(R.id.Head_list_id);
        mAdapter = new HeadListViewAdptar(mContext, mData);
        mListview.setAdapter(mAdapter);
        // From this point the helper holds a reference to this window until destroy unregisters
        // it.
        MsgCountHelper.getInstance().registerListener(this);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // isNative 1 chooses a native action by buttonType, and 0 calls the page function
                // named by action. For any other value, or an unrecognised buttonType, nothing
                // runs except dismiss.
                if(mData.get(position).getIsNative()==1){
                    String buttonType =  mData.get(position).getButtonType();
                    String action = mData.get(position).getAction();
                    if(buttonType!=null&&buttonType.equals("First")){
                        mScriptInterface.goHome();
                    }else if(buttonType!=null&&buttonType.equals("Mine")){
                        mScriptInterface.goPersonal();
                    }else if(buttonType!=null&&buttonType.equals("Share")){
                        // For example, an action of "share" becomes "javascript:share()", a call
                        // with no arguments.
                        String url = "javascript:" + action + "()";
                        mWeb.loadUrl(url);
                        JSHookAop.loadUrl(mWeb, url);
                    }else if(buttonType!=null&&buttonType.equals("Search")){
                        mScriptInterface.goSearch();
                    }else if(buttonType!=null&&buttonType.equals("Message")){
                        mScriptInterface.goMessage();
                    }
                }else if(mData.get(position).getIsNative()==0){
                    String action = mData.get(position).getAction();
                    String url = "javascript:" + action + "()";
                    mWeb.loadUrl(url);
                    JSHookAop.loadUrl(mWeb, url);
                }
                // Every tap closes the menu, whichever branch ran.
                dismiss();
                SensorsDataAutoTrackHelper.trackListView(arg0, arg1, position);
            }
        });
    }

    @Override
    public void onMsgCount(MsgUnreadCountData countData) {
        // Counts that arrive after dismiss are ignored. Otherwise the list is redrawn so its rows
        // pick up the new count, and the detail callback hides its message indicator.
        if(!isDismiss){
            mAdapter.notifyDataSetChanged();
            mDetailCallback.setMessageGone();
        }

    }

    @Override
    public void onCancelMsg() {
        mMsgCountListener.onCancelMsg();
    }

    @Override
    public void dismiss() {
        // The flag is set first, so count updates that arrive during closing are ignored. The last
        // known count, if there is one, is forwarded so the caller can show it once the menu is
        // gone.
        isDismiss = true;
        MsgUnreadCountData countData = MsgCountHelper.getInstance().getMsgCount();
        if (null != countData) {
            mMsgCountListener.onMsgCount(countData);
        }
        super.dismiss();
    }

    public void destroy() {
        MsgCountHelper.getInstance().unregisterListener(this);
    }

    public void setDismissBoolean(boolean isDismiss){
        this.isDismiss = isDismiss;
    }
}
