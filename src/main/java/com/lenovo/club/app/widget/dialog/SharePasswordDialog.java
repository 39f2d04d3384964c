/*
 * Shows a centred dialog holding a share-password text and sends that text as a plain-text WeChat
 * message to a chat session when the share button is tapped. The constructor inflates the layout,
 * wires click handling and registers the dialog as its own dismiss listener. onCreate then sizes
 * the window and creates the draw presenter. A click on the share button may first notify the
 * presenter, then checks that WeChat is installed, records analytics and hands a request to the
 * WeChat SDK. Every click ends by dismissing the dialog.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.share.ShareDrawContract;
import com.lenovo.club.app.core.share.impl.ShareDrawPresenterImpl;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.lenovo.club.share.ShareSwitch;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class SharePasswordDialog extends CommonDialog implements View.OnClickListener, DialogInterface.OnDismissListener, ShareDrawContract.View {

    private Activity mContext;
    private TextView mTvPw;
    private String mTitle;
    private String mCode;
    private String mUrl;
    private String mShareType;
    private DialogInterface.OnDismissListener mOnDismissListener;
    /**
     * Created lazily in onCreate, so doShareInterface relies on the dialog having been shown
     * first.
     */
    private ShareDrawPresenterImpl shareDrawPresenter;
    /**
     * The inflated root that every child lookup goes through, including later setVisibility calls
     * by callers.
     */
    private View shareView;
    private TextView tvShareFriend;

    protected SharePasswordDialog(Activity context, int theme, String title, String shareType, String code, String url) {
        super(context, theme);
        mContext = context;
        mTitle = title;
        mShareType = shareType;
        mCode = code;
        mUrl = url;
        // Inflated with a null parent here and only attached by setContent, so the views exist
        // before onCreate and callers can fill them right after construction.
        shareView = getLayoutInflater().inflate(getLayoutId(), null);
        mTvPw = (TextView) shareView.findViewById(R.id.tv_password);
        tvShareFriend = (TextView) shareView.findViewById(R.id.tv_share_friend);
        shareView.findViewById(R.id.tv_share_friend).setOnClickListener(this);
        shareView.findViewById(R.id.iv_close).setOnClickListener(this);


        Drawable drawableLeft = context.getResources().getDrawable(R.drawable.iv_wx_small);
        // setCompoundDrawables only draws drawables that already have bounds, so the icon is fixed
        // to a space_15 square before it is attached.
        drawableLeft.setBounds(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.space_15), context.getResources().getDimensionPixelOffset(R.dimen.space_15));
        tvShareFriend.setCompoundDrawables(drawableLeft, null, null, null);
        setContent(shareView, 0);
        // The public setOnDismissListener override only stores the caller's listener, so the
        // dialog registers itself through super and forwards dismiss events in onDismiss.
        super.setOnDismissListener(this);
        FrameLayout dialog_view_container = (FrameLayout)shareView.findViewById(R.id.dialog_view_container);
        //容器中增加一个View，用于监听旋转动作
        View view = new View(getContext()){
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                //旋转后，重新设置对话框宽度
                setDialogParams();
            }
        };
        dialog_view_container.addView(view);
    }

    public SharePasswordDialog(Activity context, String title, String shareType, String code, String url) {
        this(context, R.style.dialog_bottom_transparent, title, shareType, code, url);
    }

    protected int getLayoutId() {
        return R.layout.dialog_password_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        // The width is reapplied on every layout change of the decor view as well, covering size
        // changes that are not rotations.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                setDialogParams();
            }
        });

        // The guard keeps one presenter per dialog if onCreate runs again.
        if (shareDrawPresenter == null) {
            shareDrawPresenter = new ShareDrawPresenterImpl();
            shareDrawPresenter.attachView(this);
        }
    }

    /**
     * Clamps the window width to the smaller of the screen width and the space_290 dimension, for
     * example a 1080 px screen with an 870 px dimension gives 870 px, while a 600 px screen gives
     * 600 px.
     */
    private void setDialogParams() {
        int screenWidth = (int)TDevice.getScreenWidth(getContext());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = Math.min(screenWidth, getContext().getResources().getDimensionPixelOffset(R.dimen.space_290));
        getWindow().setAttributes(lp);
    }

    /**
     * The formatted text placed here is exactly what shareToWeiChat sends and what trackShareEvent
     * records, so the code and title given here need not match mCode and mTitle.
     */
    public void setShareInfo(String code, String title) {
        String tv_text = mContext.getResources().getString(R.string.tv_pd_content, title, code);
        mTvPw.setText(tv_text);
    }

    /**
     * Throws if the id is not inside the inflated layout, because findViewById then returns null.
     */
    public void setVisibility(int id, int visibility){
        shareView.findViewById(id).setVisibility(visibility);
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onClick(View view) {
        // For share type "11", the presenter is told about the code before the WeChat share. Any
        // click, including the close icon, falls through to dismiss.
        if (view.getId() == R.id.tv_share_friend) {
            if ("11".equals(mShareType)) {
                doShareInterface();
            }
            shareToWeiChat();

        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showShareDraw(ShareSwitch shareSwitch) {

    }

    private void doShareInterface() {
        // With an empty code no request is made, but the WeChat share still proceeds.
        if (!StringUtils.isEmpty(mCode)) {
            shareDrawPresenter.shareDraw(mCode);
        }
    }

    private void shareToWeiChat() {
        // Without the WeChat package, a toast is shown and a failed share is recorded with its
        // reason, and the method returns before the SDK is touched.
        if (!TDevice.isPackageExist("com.tencent.mm")) {
            AppContext.showToastOnResumedActivity(getContext().getResources().getString(R.string.tv_map_path), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            traceEvent(PropertyID.VALUE_SHARE_WAY.微信.name(), false, "未安装", "");
            return;
        }
        // Both success events are recorded before the app id is checked, so they are already
        // logged when the method returns early on an empty id.
        trackShareEvent(ExData.Platform.微信好友);
        traceEvent(PropertyID.VALUE_SHARE_WAY.微信.name(), true, "", "");

        ClubMonitor.getMonitorInstance().eventAction("pasdToWechat", EventType.Click,true);

        String wechatAPPID = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
        if (TextUtils.isEmpty(wechatAPPID)) return;
        // The API object is created per share with the configured app id; the app is not
        // registered with it here before sending.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, wechatAPPID);
        //初始化一个 WXTextObject 对象，填写分享的文本内容
        WXTextObject textObj = new WXTextObject();
        textObj.text = mTvPw.getText().toString();

        //用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        //发送文本类型的消息时，title字段不起作用
        msg.description = mTvPw.getText().toString();

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A millisecond timestamp gives the request a distinct transaction string that the SDK
        // echoes back in its response.
        req.transaction = "" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession targets a chat with a friend rather than the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        //调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * Builds one analytics property map per share attempt and sends it as a "ShareWay" event;
     * is_password is always true because this dialog only shares password text.
     */
    private void traceEvent(String shareWay, boolean isSuccess, String fail_reason, String url_name) {
        HashMap<String, Object> map = new HashMap();

        map.put("is_poster", false);
        map.put("is_applet", false);
        map.put("is_password", true);
        // Share types "5", "1" and "11" report mCode as share_id; every other type, including
        // unknown ones that fall to the H5 branch, reports mUrl.
        if ("5".equals(mShareType) || "1".equals(mShareType)) {//商品
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name());
            map.put("share_id", mCode);
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.商品.name());
        } else if ("11".equals(mShareType)) {//0元抽奖
            map.put("page_name", PropertyID.VALUE_PAGE_NAME._0元抽奖.name());
            map.put("share_id", mCode);
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE._0元抽奖.name());
        } else if ("10001".equals(mShareType)) {
            //好物种草
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.好物种草.name());
            map.put("share_id", mUrl);
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.好物种草.name());
        } else if ("10002".equals(mShareType)) {
            //种草详情页
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.种草详情.name());
            map.put("share_id", mUrl);
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.种草.name());
        } else if ("10003".equals(mShareType)) {
            //帖子详情页
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.帖子详情.name());
            map.put("share_id", mUrl);
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
        } else if ("10004".equals(mShareType)) {
            //想show动态详情页
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.想Show动态.name());
            map.put("share_id", mUrl);
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.想Show动态.name());
        } else if ("10005".equals(mShareType)) {
            //想Show
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.想Show.name());
            map.put("share_id", mUrl);
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.想Show.name());
        } else if ("10006".equals(mShareType)) {
            //C2C合伙人
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.C2C_合伙人.name());
            map.put("share_id", mUrl);
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.C2C活动.name());
        } else if ("10007".equals(mShareType)) {
            //摇一摇
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.摇一摇.name());
            map.put("share_id", mUrl);
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.摇一摇.name());
        } else {//其他H5页面
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.H5页面.name());
            map.put("share_id", mUrl);
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.其他.name());
        }
        map.put("url_name", url_name);
        map.put("share_way", shareWay);
        map.put("share_detail", mTitle);
        // fail_reason is added only for failures, so successful events carry no such key.
        if (!isSuccess) {
            map.put("fail_reason", fail_reason);
        }
        map.put("is_success", isSuccess);

        ShenCeHelper.track("ShareWay", map);
    }

    private void trackShareEvent(ExData.Platform shareTo) {
        // The password text goes in as share content with an empty extra field and a false flag,
        // tagged with the given platform.
        EventInfo eventInfo = EventCompat.creatShareEventInfo(mUrl, mTitle, mCode, "", mTvPw.getText().toString(), false, shareTo);
        ClickEvent clickEvent = new ClickEvent(eventInfo);
        clickEvent.pushEvent();
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showError(ClubError error, int typeRequest) {

    }
}
