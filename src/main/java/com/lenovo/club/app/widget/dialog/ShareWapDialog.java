/*
 * Shows a bottom share sheet that sends a ShareBean's title, text, link and image to WeChat
 * friends, WeChat Moments or QQ, or turns it into a poster, a copied password or a copied link.
 * Callers must call setShareInfo before any button is tapped, because the click path reads
 * mShareBean without a null check. A tap goes to shareContent. If site-spread sharing is off, it
 * shares the bean's own fields at once. Otherwise it asks ShareContentPresenterImpl for server
 * Content, and showShareContent sends the returned channel into doShare. When Content is present,
 * the get* helpers take title, text, link and image from it, and each doShare call ends by
 * dismissing the dialog, which detaches both presenters.
 */
package com.lenovo.club.app.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.share.ShareContentContract;
import com.lenovo.club.app.core.share.ShareDrawContract;
import com.lenovo.club.app.core.share.impl.ShareContentPresenterImpl;
import com.lenovo.club.app.core.share.impl.ShareDrawPresenterImpl;
import com.lenovo.club.app.page.goods.widget.DetailCallback;
import com.lenovo.club.app.page.share.ShareInviteActivityDetails;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.goods.model.ShareBean;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.BitmapHelper;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.ThirdSDKHelper;
import com.lenovo.club.share.Content;
import com.lenovo.club.share.InviteActivity;
import com.lenovo.club.share.ShareContent;
import com.lenovo.club.share.ShareSwitch;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 分享
 */
public class ShareWapDialog extends CommonDialog implements View.OnClickListener, DialogInterface.OnDismissListener, ShareContentContract.View, ShareDrawContract.View {

    /**
     * Compared with mShareBean.getActivityType(). When they match and notifications are off, a
     * WeChat or QQ share also shows the follow-notice dialog. With no Content, a type-12 poster is
     * built only when they match.
     */
    public static final int SHARE_ACTIVITY_TYPE = 1;//活动分享类型
    //分享入口
    public static final String SHARE_TYPE_1 = "1";//C2C合伙人分享
    /**
     * Along with types 1, 11 and 12, this type makes shareContent send the bean's code as the key
     * instead of its URL. traceEvent also checks it against getShareSource() to log the share as a
     * product-detail share.
     */
    public static final String SHARE_TYPE_5 = "5";//商品详情页分享
    public static final String SHARE_TYPE_6 = "6";
    public static final String SHARE_TYPE_7 = "7";
    public static final String SHARE_TYPE_8 = "8";
    public static final String SHARE_TYPE_9 = "9";
    /**
     * Read only by createPosterView: when no Content or conf came back, types 1, 5 and 10 open the
     * native poster instead of the network poster.
     */
    public static final String SHARE_TYPE_10 = "10";
    public static final String SHARE_TYPE_11 = "11";//0元抽奖
    public static final String SHARE_TYPE_12 = "12";//活动
    //通过10000开头的字符串，来区分来源
    public static final String SHARE_TYPE_10001 = "10001";//好物种草 -> 列表
    public static final String SHARE_TYPE_10002 = "10002";//好物种草 -> 详情
    public static final String SHARE_TYPE_10003 = "10003";//帖子 -> 详情
    public static final String SHARE_TYPE_10004 = "10004";//想show -> 动态
    public static final String SHARE_TYPE_10005 = "10005";//想show -> 列表页
    public static final String SHARE_TYPE_10006 = "10006";//c2c -> 列表页
    public static final String SHARE_TYPE_10007 = "10007";//摇一摇 -> 分享

    public static final String VALUE_TYPE_LIST = "7";
    public static final String VALUE_TYPE_CONTENT = "8";

    /**
     * Channel codes sent to the presenter and echoed back in Content.getSharingChannel(). doShare
     * switches on the echoed value, so a server value that matches none of these only dismisses
     * the dialog.
     */
    private final int VALUE_WECHAT = 14;
    private final int VALUE_WECHAT_CIRCLE = 15;
    private final int VALUE_POSTER = 18;
    private final int VALUE_SINA = 17;
    private final int VALUE_QQ = 16;
    private final int VALUE_PASSWORD = 19;
    private final int VALUE_LINK = 4;


    /**
     * Holds the caller's listener. setOnDismissListener is overridden, so the dialog itself stays
     * registered with the platform and can detach its presenters in onDismiss before forwarding.
     */
    private DialogInterface.OnDismissListener mOnDismissListener;
    /**
     * The host Activity. It is used for the share SDKs, for the follow-up poster and password
     * dialogs, and for decoding the fallback logo inside background tasks.
     */
    private Activity context;
    /**
     * A new instance is created on every QQ share with the current QQ app id.
     */
    private Tencent mTencent;
    /**
     * Null until setShareInfo runs. Nearly every share, getter and analytics method dereferences
     * it.
     */
    private ShareBean mShareBean;
    private DetailCallback mDetailCallback;
    /**
     * Root of the inflated layout. Entry visibility is changed later through findViewById on this
     * view.
     */
    private View shareView;
    private int imgId = -1;

    /**
     * Background and views of the C2C partner header. initHeader fills them and
     * toggleC2CPartnerView shows or hides them.
     */
    private View mBackGroundView;//分享背景
    private View mC2CPartnerView;//c2c合伙人佣金分享view
    private TextView mC2cPartnerTitle;//c2c合伙人佣金分享view -> title
    private TextView mC2cPartnerDesc;//c2c合伙人佣金分享view -> desc
    private TextView mC2cPartnerDescTime;//c2c合伙人佣金分享view ->活动倒计时
    private TextView mC2cPartnerCash;
    private TextView mC2cPartnerRightsPoint;
    private View mCashLayout;
    private View mRightsPointLayout;

    /**
     * Created in the constructor and nulled in onDismiss. shareContent creates it again if the
     * dialog is shown a second time.
     */
    private ShareContentContract.Presenter mPresenter;
    private boolean isFromHtml;

    /**
     * Needed by showInviteDialog. While it is null, the type-12 poster entry does nothing except
     * dismiss the dialog.
     */
    private InviteActivity inviteData;

    public void setInviteData(InviteActivity inviteData) {
        this.inviteData = inviteData;
    }


    /**
     * @param context
     * @param theme
     * @param mDetailCallback
     */
    protected ShareWapDialog(Activity context, int theme, DetailCallback mDetailCallback) {
        super(context, theme);
        this.context = context;
        this.mDetailCallback = mDetailCallback;

        // Inflated with no parent. The window width is forced later by setDialogParams, not by
        // layout params from a parent.
        shareView = getLayoutInflater().inflate(getLayoutId(), null);
        // All seven share entries and the close button route to onClick.
        shareView.findViewById(R.id.ly_share_weichat).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_weichat_circle).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_poster).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_sina_weibo).setOnClickListener(this);
        shareView.findViewById(R.id.ly_share_qq).setOnClickListener(this);
        shareView.findViewById(R.id.ly_copy_password).setOnClickListener(this);
        shareView.findViewById(R.id.ly_copy_link).setOnClickListener(this);
        shareView.findViewById(R.id.share_dialog_close).setOnClickListener(this);

        mBackGroundView = shareView.findViewById(R.id.share_dialog_bg);
        mC2CPartnerView = shareView.findViewById(R.id.share_dialog_c2c);
        mC2cPartnerTitle = shareView.findViewById(R.id.share_dialog_title);
        mC2cPartnerDesc = shareView.findViewById(R.id.share_dialog_desc);
        mC2cPartnerDescTime = shareView.findViewById(R.id.share_dialog_desc_time);
        mC2cPartnerCash = shareView.findViewById(R.id.share_dialog_cash);
        mC2cPartnerRightsPoint = shareView.findViewById(R.id.share_dialog_rights_point);
        mCashLayout = shareView.findViewById(R.id.share_dialog_cash_layout);
        mRightsPointLayout = shareView.findViewById(R.id.share_dialog_rights_point_layout);

        // Passes the inflated view to CommonDialog as the dialog's content.
        setContent(shareView, 0);
        // Registers through super, because this class's setOnDismissListener only stores the
        // listener in a field. Calling it here would set mOnDismissListener to this, and the
        // platform would never call onDismiss.
        super.setOnDismissListener(this);
        Logger.debug(TAG, "----------ShareWapDialog-------------");

        // The presenter reports back through showShareContent or showError.
        mPresenter = new ShareContentPresenterImpl();
        mPresenter.attachView(this);

        // shareDrawPresenter is declared near the end of the class and has no initializer, so it
        // is null here and is always created.
        if (shareDrawPresenter == null) {
            shareDrawPresenter = new ShareDrawPresenterImpl();
            shareDrawPresenter.attachView(this);
        }

        FrameLayout viewContainer = shareView.findViewById(R.id.dialog_view_container);
        // An invisible child view whose only job is to catch configuration changes such as
        // rotation, so the window width is reset to the new screen width.
        viewContainer.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        });
    }

    public ShareWapDialog(Activity context, DetailCallback mDetailCallback) {
        // Uses the bottom gray dialog style. The callback is handed on to the poster dialogs.
        this(context, R.style.dialog_bottom_gray, mDetailCallback);

    }

    public ShareWapDialog(Activity context) {
        // With no callback, the poster dialogs receive null for it.
        this(context, R.style.dialog_bottom_gray, null);
    }

    /**
     * 设置Dialog布局
     *
     * @return
     */
    protected int getLayoutId() {
        // A subclass may return another layout, but that layout must contain every id looked up in
        // the constructor. Otherwise findViewById returns null and the listener setup throws.
        return R.layout.dialog_wap_cotent_share;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the window to the bottom of the screen. setDialogParams then stretches it to
        // full width.
        getWindow().setGravity(Gravity.BOTTOM);

        // Re-applies the full-screen width on each layout pass of the decor view, so the width
        // survives size changes after the dialog is first shown.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                setDialogParams();
            }
        });
    }

    /**
     * Sets only the window width, which becomes the screen width truncated to an int. Height and
     * gravity are left as they are.
     */
    private void setDialogParams() {
        float screenWidth = TDevice.getScreenWidth(getContext());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) screenWidth;
        getWindow().setAttributes(params);
    }

    /**
     * 设置分享内容
     *
     * @param shareBean
     */
    public void setShareInfo(ShareBean shareBean) {
        // Defaults isFromHtml to true.
        setShareInfo(shareBean, true);
    }

    /**
     * 设置分享内容
     *  @param shareBean
     * @param isFromHtml
     */
    public void setShareInfo(ShareBean shareBean, boolean isFromHtml) {
        // shareBean must not be null, since toString is called on it here. The bean is stored
        // before the entry and header setup, which read it.
        Logger.debug(TAG, "shareBean--> " + shareBean.toString());
        this.mShareBean = shareBean;
        this.isFromHtml = isFromHtml;
        // A true isSupportPlaybill shows the poster entry, and a true isSupportCommand shows the
        // password entry.
        isHideEntry(mShareBean.isSupportPlaybill(), mShareBean.isSupportCommand());

        initHeader(shareBean);
    }

    /**
     * The partner header appears only for share type "1" when at least one of cash or rights
     * points is non-empty. Each sub-row then hides itself when its own text is empty. For example,
     * cash "5" and rights "" show the header and the cash row but hide the rights row. Any other
     * type, or a null bean, hides the header.
     */
    private void initHeader(ShareBean actShareBean) {
        if (actShareBean != null && SHARE_TYPE_1.equals(actShareBean.getShareType())
                && (!TextUtils.isEmpty(actShareBean.getC2cPartnerShareCash())
                || !TextUtils.isEmpty(actShareBean.getC2cPartnerShareRightsPoints()))) {
            toggleC2CPartnerView(true);
            mC2cPartnerTitle.setText(actShareBean.getC2cPartnerShareTitle());
            mC2cPartnerDesc.setText(actShareBean.getC2cPartnerShareContent());
            if (TextUtils.isEmpty(actShareBean.getC2cPartnerActivityEndTime())) {
                mC2cPartnerDescTime.setVisibility(View.GONE);
            } else {
                mC2cPartnerDescTime.setVisibility(View.VISIBLE);
                mC2cPartnerDescTime.setText(actShareBean.getC2cPartnerActivityEndTime());
            }

            if (TextUtils.isEmpty(actShareBean.getC2cPartnerShareCash())) {
                mCashLayout.setVisibility(View.GONE);
            } else {
                mCashLayout.setVisibility(View.VISIBLE);
                mC2cPartnerCash.setText(actShareBean.getC2cPartnerShareCash());
            }

            if (TextUtils.isEmpty(actShareBean.getC2cPartnerShareRightsPoints())) {
                mRightsPointLayout.setVisibility(View.GONE);
            } else {
                mRightsPointLayout.setVisibility(View.VISIBLE);
                mC2cPartnerRightsPoint.setText(actShareBean.getC2cPartnerShareRightsPoints());
            }

        } else {
            toggleC2CPartnerView(false);
        }
    }

    /**
     * The background and the partner panel are always shown or hidden together.
     */
    private void toggleC2CPartnerView(boolean isC2CPartnerShare) {
        mBackGroundView.setVisibility(isC2CPartnerShare ? View.VISIBLE : View.GONE);
        mC2CPartnerView.setVisibility(isC2CPartnerShare ? View.VISIBLE : View.GONE);
    }


    /**
     * isHidePlaybill is a boxed Boolean that is unboxed in the if, so it must not be null. true
     * shows the poster entry and its spacer, and false hides both.
     */
    public void isHideEntry(Boolean isHidePlaybill, boolean isHideCommand) {
        if (isHidePlaybill) {
            shareView.findViewById(R.id.ly_share_poster).setVisibility(View.VISIBLE);
            shareView.findViewById(R.id.ly_empty).setVisibility(View.VISIBLE);
        } else {
            shareView.findViewById(R.id.ly_share_poster).setVisibility(View.GONE);
            shareView.findViewById(R.id.ly_empty).setVisibility(View.GONE);
        }

        // A true value shows the password entry. In that case the spacers keep whatever the poster
        // branch set.
        if (isHideCommand) {
            shareView.findViewById(R.id.ly_copy_password).setVisibility(View.VISIBLE);
        } else {

            // Reads the visibility set just above, so the poster branch must run first. With the
            // password entry hidden, ly_empty is always shown, and ly_empty2 is also shown when
            // the poster is visible. Nothing here hides ly_empty2 again.
            if (shareView.findViewById(R.id.ly_share_poster).getVisibility() == View.VISIBLE) {
                shareView.findViewById(R.id.ly_empty).setVisibility(View.VISIBLE);
                shareView.findViewById(R.id.ly_empty2).setVisibility(View.VISIBLE);
            } else {
                shareView.findViewById(R.id.ly_empty).setVisibility(View.VISIBLE);
            }

            shareView.findViewById(R.id.ly_copy_password).setVisibility(View.GONE);
        }
    }

    /*
     * 处理分享链接中是否带上推广码
     * */
    private String shareLink(String codeUrl) {
        if (!TextUtils.isEmpty(codeUrl)) {
            String shareCode = AppContext.getInstance().getLoginUid();
            if (!codeUrl.contains("sharecode=")) {
                if (codeUrl.contains("?") && codeUrl.endsWith("&")) {
                    codeUrl += "sharecode=" + shareCode;
                } else if (codeUrl.contains("?") && !codeUrl.endsWith("&")) {
                    codeUrl += "&sharecode=" + shareCode;
                } else {
                    codeUrl += "?sharecode=" + shareCode;
                }
            }
        }
        return codeUrl;
    }

    /**
     * context is typed as Activity, so the instanceof test only rejects null. The result is the
     * activity's simple class name, or "" when there is no context.
     */
    private String getShareSourceName() {
        if (context != null && context instanceof Activity) {
            Activity a = context;
            return a.getClass().getSimpleName();
        }
        return "";
    }

    /**
     * Lets callers hide or show any view in the share layout by its id.
     */
    public void setVisibility(int viewId, int visibility) {
        shareView.findViewById(viewId).setVisibility(visibility);
    }

    /**
     * 设置销毁监听
     *
     * @param onDismissListener
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both presenters are detached and dropped before the caller's listener runs. shareContent
        // creates them again if the dialog is reused.
        Logger.debug(TAG, "----------onDismiss-------------");
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }

        if (shareDrawPresenter != null) {
            shareDrawPresenter.detachView();
            shareDrawPresenter = null;
        }

        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }

    }

    @Override
    public void onClick(View v) {
        // Each entry maps to one channel constant. Only the close button dismisses directly; the
        // share paths dismiss through doShare.
        switch (v.getId()) {
            case R.id.ly_share_weichat:
                shareContent(VALUE_WECHAT);
                break;

            case R.id.ly_share_weichat_circle:
                shareContent(VALUE_WECHAT_CIRCLE);
                break;

            case R.id.ly_share_sina_weibo:
                shareContent(VALUE_SINA);
                break;

            case R.id.ly_share_qq:
                shareContent(VALUE_QQ);
                break;

            case R.id.ly_share_poster:
                shareContent(VALUE_POSTER);
                break;

            case R.id.ly_copy_password:
                shareContent(VALUE_PASSWORD);
                break;

            case R.id.ly_copy_link:
                shareContent(VALUE_LINK);
                break;

            case R.id.share_dialog_close:
                dismiss();
                break;
            default:
                break;
        }
        // Runs after the switch for every click, the close button included, so each tap is
        // reported to the Sensors Data auto-tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * With site-spread sharing off, doShare gets null Content and each getter falls back to the
     * bean's fields. Otherwise the share is asynchronous: the dialog stays open until
     * showShareContent or showError answers.
     */
    private void shareContent(int sharechannel) {

        if (!mShareBean.isGetSiteSpreadSharing()) {//没有站点分享，就不用走当前逻辑
            doShare(sharechannel, null);
            return;
        }
        String shareCode = "";
        // Product, C2C, lottery and activity shares are keyed by the bean's code, and all other
        // shares by its URL. The same key is used for the draw request below.
        if (SHARE_TYPE_5.equals(mShareBean.getShareType()) || SHARE_TYPE_1.equals(mShareBean.getShareType())
                || SHARE_TYPE_11.equals(mShareBean.getShareType()) || SHARE_TYPE_12.equals(mShareBean.getShareType())) {
            shareCode = mShareBean.getCode();
        } else {
            shareCode = mShareBean.getUrl();
        }
        if (mPresenter == null) {
            mPresenter = new ShareContentPresenterImpl();
            mPresenter.attachView(this);
        }

        // Only C2C shares also send the activity and group ids.
        if (SHARE_TYPE_1.equals(mShareBean.getShareType())) {//C2C分享
             mPresenter.shareContent(shareCode, sharechannel, mShareBean.getShareType()
                      , mShareBean.getC2cActivityId(), mShareBean.getC2cGroupId());

        } else {
            mPresenter.shareContent(shareCode, sharechannel, mShareBean.getShareType());
        }

        //抽奖分享，出绘制图
        if (SHARE_TYPE_11.equals(mShareBean.getShareType()) && (sharechannel == VALUE_WECHAT || sharechannel == VALUE_WECHAT_CIRCLE || sharechannel == VALUE_QQ || sharechannel == VALUE_LINK)) {
            if (shareDrawPresenter == null) {
                shareDrawPresenter = new ShareDrawPresenterImpl();
                shareDrawPresenter.attachView(this);
            }
            shareDrawPresenter.shareDraw(shareCode);
        }


    }

    /**
     * With server conf, the title is themePrefix followed by themes, skipping null parts. Prefix
     * "A" with null themes gives "A", and both null give "". Without conf, even when Content is
     * present, the bean's title is used.
     */
    private String getTitle(Content data) {
        if (data != null && data.isHaveConf()) {
            StringBuilder sb = new StringBuilder();
            if (data.getConf().getThemePrefix() != null) {
                sb.append(data.getConf().getThemePrefix());
            }
            if (data.getConf().getThemes() != null) {
                sb.append(data.getConf().getThemes());
            }
            return sb.toString();
        }
        return mShareBean.getTitle();
    }

    /**
     * Lottery shares reuse the prefix-plus-themes text as the body, and other shares use the conf
     * description. An empty result makes the WeChat and QQ paths pick image sharing, because
     * isImgShare tests this text.
     */
    private String getContent(Content data) {
        if (data != null && data.isHaveConf()) {
            if (SHARE_TYPE_11.equals(mShareBean.getShareType())) {
                StringBuilder sb = new StringBuilder();
                if (data.getConf().getThemePrefix() != null) {
                    sb.append(data.getConf().getThemePrefix());
                }
                if (data.getConf().getThemes() != null) {
                    sb.append(data.getConf().getThemes());
                }
                return sb.toString();
            }
            return data.getConf().getDescription();
        }
        return mShareBean.getMiaoshu();
    }

    /**
     * Any non-null Content supplies spreadUrl, even without conf, and that URL is not given a
     * sharecode. Only the fallback bean URL goes through shareLink.
     */
    private String getLink(Content data) {
        if (data != null) {
            return data.getSpreadUrl();
        }
        return shareLink(mShareBean.getUrl());
    }

    /**
     * Chooses the link encoded in poster QR codes. A picturePattern of 1 uses the app download
     * link. Pattern 0, any other pattern, lottery shares and Content without conf all use
     * spreadUrl. With no Content, the bean URL gets a sharecode.
     */
    private String getQRCodeLink(Content data) {
        if (data != null) {
            if (data.isHaveConf()) {
                if (SHARE_TYPE_11.equals(mShareBean.getShareType())) {
                    return data.getSpreadUrl();
                }
                if (data.getConf().getPicturePattern() == 0) {//0表示 分享带
                    return data.getSpreadUrl();
                } else if (data.getConf().getPicturePattern() == 1) {//1表示 app下载
                    return data.getConf().getAPPdownLoad();
                } else {
                    return data.getSpreadUrl();
                }
            } else {
                return data.getSpreadUrl();
            }
        }
        return shareLink(mShareBean.getUrl());
    }

    /**
     * The server share picture wins only when conf exists and the picture is non-empty. Otherwise
     * the bean's picture path is used.
     */
    private String getImgUrl(Content data) {
        if (data != null && data.isHaveConf() && !StringUtils.isEmpty(data.getConf().getSharePicture())) {//如果站点分享开启并且图片不为空
            return data.getConf().getSharePicture();
        }
        return mShareBean.getPicpath();
    }

    /**
     * Returns "" without conf, and showNetPosterDialog treats that as a data error.
     */
    private String getCustomUploadPic(Content data) {//站点分享自定义图片
        if (data != null && data.isHaveConf()) {
            return data.getConf().getCustomUploadPic();
        }
        return "";

    }

    /**
     * These three bean values supply the poster's activity price, base price and seller name.
     */
    private String getActivityPrice() {
        return mShareBean.getActivityPrice();
    }

    private String getOriginPrice() {
        return mShareBean.getBasePrice();
    }

    private String getSelfSell() {
        return mShareBean.getFaName();
    }


    @Override
    public void showShareContent(ShareContent data) {
        // The channel comes from the response, not from the button that was tapped. With no
        // response data it stays 0, which doShare does not handle.
        if (data == null) {
            return;
        }
        int shareChannel = 0;
        if (data.getData() != null) {
            shareChannel = data.getData().getSharingChannel();
        }

        // Only status 200 starts a share. Any other status does nothing and leaves the dialog
        // open. A 200 without data shows a busy toast.
        if (data.getStatus() == 200) {
            if (data.getData() != null) {
                doShare(shareChannel, data.getData());
            } else {
                AppContext.showToast(getWindow().getDecorView(), "分享人较多请稍后再试！");
            }
        }
    }

    /**
     * A channel outside the six handled cases skips straight to dismiss. The dialog is dismissed
     * as soon as a share has started, while the background image tasks keep running, since they
     * use only the Activity and local values.
     */
    private void doShare(int tunnel, Content data) {
        switch (tunnel) {
            case VALUE_WECHAT:
                shareToWeiChat(data);//微信分享
                break;

            case VALUE_WECHAT_CIRCLE:
                shareToWeiChatCircle(data);//微信分享
                break;

            case VALUE_QQ:
                doQQShare(data);
                break;


            case VALUE_POSTER:
                createPosterView(data);
                break;

            case VALUE_PASSWORD:
                copyPassword(data);
                break;

            case VALUE_LINK:
                copyLink(data);
                break;
        }
        dismiss();
    }


    @Override
    public void showError(ClubError error, int requestType) {
        // Every presenter error shows the same busy toast regardless of requestType, and the
        // dialog stays open.
        AppContext.showToast(getWindow().getDecorView(), "分享人较多请稍后再试！");
    }

    /**
     * 微信分享
     */
    private void shareToWeiChat(Content data) {
        // Without the WeChat package, a toast is shown and a failed share with reason 未安装 is
        // logged. No message is sent.
        if (!TDevice.isPackageExist("com.tencent.mm")) {
            AppContext.showToast(R.string.tv_map_path);
            traceEvent(data, PropertyID.VALUE_SHARE_WAY.微信.name(), false, "未安装", "");
            return;
        }
        traceEvent(data, PropertyID.VALUE_SHARE_WAY.微信.name(), true, "", "");

        // Success is logged before anything is sent, so the analytics record the attempt, not a
        // confirmed delivery.
        ClubMonitor.getMonitorInstance().eventAction("shareToWeiChat", EventType.Click, true);
        final String title = getTitle(data);
        final String content = getContent(data);
        final String link = getLink(data);
        final String imgUrl = getImgUrl(data);
        boolean isMiniWxShare = false;
        // A bean that supports mini-programs always goes through the mini-program path, whatever
        // the text and link values are.
        if (mShareBean != null && mShareBean.isSupportMiniProgram()) {
            isMiniWxShare = true;
        }
        if (isMiniWxShare) {
            trackShareEvent(ExData.Platform.微信小程序);
            new android.os.AsyncTask<Void, Void, Bitmap>() {

                @Override
                protected Bitmap doInBackground(Void... params) {
                    try {
                        // An IOException falls back to the bundled logo. A stream that decodes to
                        // nothing returns null, and the message below is then sent without a
                        // thumbnail.
                        return decodeBitmap(imgUrl);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
                    }
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    super.onPostExecute(bitmap);

                    // A missing original id or WeChat app id ends the share silently, with no
                    // toast and no request.
                    String originalAppId = ThirdSDKHelper.Companion.getInstance().getWechatORIGINALAPPID();
                    if (TextUtils.isEmpty(originalAppId)) {
                        return;
                    }

                    String wechatAppId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                    if (TextUtils.isEmpty(wechatAppId)) {
                        return;
                    }
                    IWXAPI api = WXAPIFactory.createWXAPI(context, wechatAppId);

                    WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                    miniProgramObject.webpageUrl = link;
                    miniProgramObject.userName = originalAppId;
                    // The mini-program path depends on the data. A non-empty code on a non-lottery
                    // share opens the detail page, for example
                    // "pages/detail/detail?id=123&sharecode=U&from=app". Otherwise a non-empty
                    // link opens the H5 page with the link URL-encoded. Otherwise the index page
                    // opens with only the sharecode.
                    if (!StringUtils.isEmpty(mShareBean.getCode()) && !SHARE_TYPE_11.equals(mShareBean.getShareType())) {
                        miniProgramObject.path = "pages/detail/detail?id=" + mShareBean.getCode() + "&sharecode=" + AppContext.getInstance().getLoginUid() + "&from=app";
                    } else {
                        if (!StringUtils.isEmpty(link)) {
                            miniProgramObject.path = "pages/activityH5/activityH5?urlKey=" + URLEncoder.encode(link) + "&sharecode=" + AppContext.getInstance().getLoginUid() + "&from=app";
                        } else {
                            miniProgramObject.path = "pages/index/index?sharecode=" + AppContext.getInstance().getLoginUid() + "&from=app";
                        }
                    }
                    miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2

                    WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
                    msg.title = title;                   // 小程序消息title
                    msg.description = content;   // 小程序消息desc

                    if (bitmap != null) {
                        // The thumbnail is scaled to 200x200. createScaledBitmap may return the
                        // same instance when the size already matches, so the original is recycled
                        // only when a new bitmap was made.
                        Bitmap temp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                        if (temp != bitmap) {
                            bitmap.recycle();
                        }

                        byte[] bytes = BitmapHelper.bmpToByteArray(temp, true);
                        msg.thumbData = bytes;
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds serves as the request's transaction id.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    // Session scene sends to a WeChat friend chat. The Moments method uses the
                    // Timeline scene instead.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    api.sendReq(req);
                }
            }.execute();
        } else {
            trackShareEvent(ExData.Platform.微信好友);
            // Without a mini-program there are three modes. Empty text gives an image share, a
            // non-empty link gives a webpage card, and anything else gives a plain-text message.
            if (isImgShare(content)) {//图片分享
                new android.os.AsyncTask<Void, Void, Bitmap>() {

                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        try {
                            return decodeBitmap(imgUrl);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
                        }
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        super.onPostExecute(bitmap);
                        String wechatAppId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                        if (TextUtils.isEmpty(wechatAppId)) {
                            return;
                        }
                        IWXAPI api = WXAPIFactory.createWXAPI(context, wechatAppId);

                        // If both the download and the logo fallback give null, nothing is sent.
                        if (bitmap == null) {
                            return;
                        }
                        WXImageObject imageObj = new WXImageObject(bitmap);

                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imageObj;

                        Bitmap temp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                        if (temp != bitmap) {
                            bitmap.recycle();
                        }

                        byte[] data = BitmapHelper.bmpToByteArray(temp, true);
                        msg.thumbData = data;

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        api.sendReq(req);
                    }
                }.execute();
            } else if (isLinkShare(link)) {//连接分享
                new android.os.AsyncTask<Void, Void, Bitmap>() {

                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        try {
                            // An empty image URL skips the download. A null decode or an
                            // IOException falls back to the logo, so a webpage card normally
                            // carries a thumbnail.
                            if (!StringUtils.isEmpty(imgUrl)) {
                                Bitmap bitmap = decodeBitmap(imgUrl);
                                if (bitmap != null)
                                    return bitmap;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        super.onPostExecute(bitmap);
                        if (bitmap == null) {
                            return;
                        }
                        String wechatAppId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                        if (TextUtils.isEmpty(wechatAppId)) {
                            return;
                        }
                        IWXAPI api = WXAPIFactory.createWXAPI(context, wechatAppId);

                        WXWebpageObject webpagehere = new WXWebpageObject();
                        webpagehere.webpageUrl = link;

                        WXMediaMessage msg = new WXMediaMessage(webpagehere);
                        msg.title = title;
                        msg.description = content;

                        // The image is rescaled only when it is not already 200x200, and then the
                        // larger original is recycled.
                        Bitmap bitmap2 = bitmap;
                        if (bitmap2.getWidth() != 200 || bitmap2.getHeight() != 200) {
                            Bitmap temp = Bitmap.createScaledBitmap(bitmap2, 200, 200, true);
                            bitmap2.recycle();
                            bitmap2 = temp;
                        }

                        byte[] data = BitmapHelper.bmpToByteArray(bitmap2, true);
                        msg.thumbData = data;

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        api.sendReq(req);
                    }
                }.execute();
            } else {//文字分享
                // The text share needs no image, so it is sent right away on the calling thread.
                String wechatAppId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                if (TextUtils.isEmpty(wechatAppId)) {
                    return;
                }
                IWXAPI api = WXAPIFactory.createWXAPI(context, wechatAppId);

                WXTextObject textObj = new WXTextObject();
                textObj.text = content;

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = textObj;
                msg.description = content;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
            // Runs right after the share starts, not after WeChat reports back. In this method it
            // runs only for the non-mini-program modes.
            boolean isOpenNoticePermission = NotificationsUtils.isNotificationEnabled(context);
            if (mShareBean.getActivityType() == SHARE_ACTIVITY_TYPE && !isOpenNoticePermission) {//分享关注
                ShareInviteActivityDetails.showNoticeUpDialog(context);
            }
        }
    }

    /**
     * 微信朋友圈分享
     */
    private void shareToWeiChatCircle(Content data) {
        if (!TDevice.isPackageExist("com.tencent.mm")) {
            AppContext.showToast(R.string.tv_map_path);
            traceEvent(data, PropertyID.VALUE_SHARE_WAY.朋友圈.name(), false, "未安装", "");
            return;
        }
        trackShareEvent(ExData.Platform.微信朋友圈);

        traceEvent(data, PropertyID.VALUE_SHARE_WAY.朋友圈.name(), true, "", "");

        ClubMonitor.getMonitorInstance().eventAction("shareToWeiChatCircle", EventType.Click, true);

        final String title = getTitle(data);
        final String content = getContent(data);
        final String link = getLink(data);
        final String imgUrl = getImgUrl(data);

        if (isImgShare(content)) {//图片分享
            new android.os.AsyncTask<Void, Void, Bitmap>() {

                @Override
                protected Bitmap doInBackground(Void... params) {
                    try {
                        return decodeBitmap(imgUrl);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
                    }
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    super.onPostExecute(bitmap);
                    String wechatAppId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                    if (TextUtils.isEmpty(wechatAppId)) {
                        return;
                    }
                    IWXAPI api = WXAPIFactory.createWXAPI(context, wechatAppId);

                    if (bitmap == null) {
                        return;
                    }
                    WXImageObject imageObj = new WXImageObject(bitmap);

                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imageObj;

                    Bitmap temp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                    if (temp != bitmap) {
                        bitmap.recycle();
                    }

                    byte[] data = BitmapHelper.bmpToByteArray(temp, true);
                    msg.thumbData = data;

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    api.sendReq(req);
                }
            }.execute();
        } else if (isLinkShare(link)) {//连接分享
            new android.os.AsyncTask<Void, Void, Bitmap>() {

                @Override
                protected Bitmap doInBackground(Void... params) {
                    try {
                        // An undecodable image falls back to the logo, as in the friend share.
                        if (!StringUtils.isEmpty(imgUrl)) {
                            Bitmap bitmap = decodeBitmap(imgUrl);
                            if (bitmap != null)
                                return bitmap;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_square);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    super.onPostExecute(bitmap);
                    String wechatAppId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
                    if (TextUtils.isEmpty(wechatAppId)) {
                        return;
                    }
                    IWXAPI api = WXAPIFactory.createWXAPI(context, wechatAppId);

                    if (bitmap == null) {
                        return;
                    }
                    WXWebpageObject webpagehere = new WXWebpageObject();
                    webpagehere.webpageUrl = link;

                    WXMediaMessage msg = new WXMediaMessage(webpagehere);
                    msg.title = title;
                    msg.description = content;

                    // This always calls createScaledBitmap and relies on the identity check. The
                    // friend link path checks the size first.
                    Bitmap temp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                    if (temp != bitmap) {
                        bitmap.recycle();
                    }

                    byte[] data = BitmapHelper.bmpToByteArray(temp, true);
                    msg.thumbData = data;

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    api.sendReq(req);
                }
            }.execute();
        } else {//文字分享
            String wechatAppId = ThirdSDKHelper.Companion.getInstance().getWechatAPPID();
            if (TextUtils.isEmpty(wechatAppId)) {
                return;
            }
            IWXAPI api = WXAPIFactory.createWXAPI(context, wechatAppId);

            WXTextObject textObj = new WXTextObject();
            textObj.text = content;

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            msg.description = content;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        }
        boolean isOpenNoticePermission = NotificationsUtils.isNotificationEnabled(context);
        if (mShareBean.getActivityType() == SHARE_ACTIVITY_TYPE && !isOpenNoticePermission) {//分享关注
            ShareInviteActivityDetails.showNoticeUpDialog(context);
        }
    }

    /**
     * qq分享
     */
    private void doQQShare(Content data) {
        new HashMap<String, String>();
        // A missing QQ package shows a toast and logs a failed share. A missing QQ app id returns
        // silently, with nothing logged.
        if (!TDevice.isPackageExist("com.tencent.mobileqq")) {
            AppContext.showToast(R.string.tv_map_path);
            traceEvent(data, PropertyID.VALUE_SHARE_WAY.QQ.name(), false, "未安装", "");
            return;
        }

        final String qqAppId = ThirdSDKHelper.Companion.getInstance().getQQAPPID();
        if (TextUtils.isEmpty(qqAppId)) {
            return;
        }
        trackShareEvent(ExData.Platform.QQ好友);

        traceEvent(data, PropertyID.VALUE_SHARE_WAY.QQ.name(), true, "", "");

        ClubMonitor.getMonitorInstance().eventAction("shareToQQ", EventType.Click, true);

        final String title = getTitle(data);
        final String content = getContent(data);
        final String link = getLink(data);
        final String imgUrl = getImgUrl(data);
        // The FileProvider authority lets the QQ SDK share local files.
        mTencent = Tencent.createInstance(qqAppId, context, "com.lenovo.club.app.fileprovider");
        final Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例");
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE,
                QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        // The image mode sets only a fixed title. The link mode fills title, image URL, summary
        // and target URL. The text mode sets only the summary.
        if (isImgShare(content)) {//图片分享
            params.putString(QQShare.SHARE_TO_QQ_TITLE, "#示例随手拍#");
        } else if (isLinkShare(link)) {//连接分享
            params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrl);
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, link);

        } else {//文字分享
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
        }

        // The listener's callbacks have empty bodies, so QQ's outcome does not change this dialog.
        mTencent.shareToQQ(context, params, new IUiListener() {

            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete(Object arg0) {
            }

            @Override
            public void onError(UiError arg0) {
            }

            @Override
            public void onWarning(int arg0) {
            }
        });
        // As with WeChat, the notice prompt is checked right after the share is launched.
        boolean isOpenNoticePermission = NotificationsUtils.isNotificationEnabled(context);
        if (mShareBean.getActivityType() == SHARE_ACTIVITY_TYPE && !isOpenNoticePermission) {//分享关注
            ShareInviteActivityDetails.showNoticeUpDialog(context);
        }
    }


    /**
     * With conf, patterns 0 and 1 pick the lottery, invite or native poster by share type, and
     * other patterns use the server's uploaded picture. Without Content or conf, types 1, 5 and 10
     * get the native poster, 11 the lottery poster, and 12 the invite poster only for activity
     * type 1. Anything else falls to the network poster, which with no conf finds no picture and
     * shows a data-error toast.
     */
    private void createPosterView(Content domain) {

        ClubMonitor.getMonitorInstance().eventAction("shareToPoster", EventType.Click, true);
        if (domain != null && domain.isHaveConf()) {
            if (domain.getConf().getPicturePattern() == 0 || domain.getConf().getPicturePattern() == 1) {//0表示 分享带，1表示app下载
                if (SHARE_TYPE_11.equals(mShareBean.getShareType())) {
                    showLotteryDialog(domain);
                } else if (SHARE_TYPE_12.equals(mShareBean.getShareType())) {
                    showInviteDialog(domain);
                } else {
                    showPosterDialog(domain, mShareBean);
                }
            } else {
                showNetPosterDialog(domain, mShareBean);
            }
        } else {
            if (SHARE_TYPE_1.equals(mShareBean.getShareType()) || SHARE_TYPE_5.equals(mShareBean.getShareType()) || SHARE_TYPE_10.equals(mShareBean.getShareType())) {
                showPosterDialog(domain, mShareBean);
            } else {
                if (SHARE_TYPE_11.equals(mShareBean.getShareType())) {
                    showLotteryDialog(domain);
                } else if (SHARE_TYPE_12.equals(mShareBean.getShareType())) {
                    if (mShareBean.getActivityType() == SHARE_ACTIVITY_TYPE) {
                        showInviteDialog(domain);
                    }
                } else {
                    showNetPosterDialog(domain, mShareBean);
                }
            }
        }
    }

    /**
     * 邀请分享，需要处理多行文字分享
     *
     * @param domain
     */
    private void showInviteDialog(Content domain) {
        // Needs inviteData, whose activity supplies the background image. When inviteData is null
        // the tap has no visible result, since doShare has already dismissed this dialog.
        if (inviteData != null) {
            ShareInviteDialog lotteryDialog = new ShareInviteDialog(context, mDetailCallback);
            lotteryDialog.setCancelable(true);
            lotteryDialog.setCanceledOnTouchOutside(true);
            lotteryDialog.setData(getImgUrl(domain), getContent(domain), mShareBean.getCode(), getQRCodeLink(domain), inviteData.getActivity().getBackgroundImage());
            lotteryDialog.show();
        }
    }

    /**
     * 0元抽奖，需要处理多行文字分享
     *
     * @param domain
     */
    private void showLotteryDialog(Content domain) {
        // Passes the image, body text, bean code and QR link to the lottery poster.
        ShareLotteryDialog lotteryDialog = new ShareLotteryDialog(context, mDetailCallback);
        lotteryDialog.setCancelable(true);
        lotteryDialog.setCanceledOnTouchOutside(true);
        lotteryDialog.setData(getImgUrl(domain), getContent(domain), mShareBean.getCode(), getQRCodeLink(domain));
        lotteryDialog.show();
    }

    /**
     * 分享海报
     *
     * @param domain
     * @param shareBean
     */
    private void showPosterDialog(Content domain, ShareBean shareBean) {
        // The native poster gets title, text, both prices, seller name, image and QR link. Each
        // one falls back to the bean's fields when domain is null.
        SharePosterDialog pd = new SharePosterDialog(context, mDetailCallback);
        pd.setCancelable(true);
        pd.setCanceledOnTouchOutside(true);
        pd.setData(getTitle(domain), getContent(domain), this.getActivityPrice(), this.getOriginPrice(),
                this.getSelfSell(), getImgUrl(domain), getQRCodeLink(domain), shareBean);
        pd.show();
    }

    /**
     * 分享网络海报
     *
     * @param domain
     * @param shareBean
     */
    private void showNetPosterDialog(Content domain, ShareBean shareBean) {
        // Only a non-empty custom uploaded picture from conf opens the network poster.
        String shareUrl = getCustomUploadPic(domain);
        if (!StringUtils.isEmpty(shareUrl)) {
            ShareNetPosterDialog pd = new ShareNetPosterDialog(context, mDetailCallback);
            pd.setCancelable(true);
            pd.setCanceledOnTouchOutside(true);
            pd.setData(shareUrl, shareBean);
            pd.show();
        } else {
            AppContext.showToast(getWindow().getDecorView(), "数据错误");
        }
    }

    /**
     * 口令分享
     *
     * @param domain
     */
    private void copyPassword(Content domain) {
        ClubMonitor.getMonitorInstance().eventAction("shareToPasd", EventType.Click, true);
        // The password comes only from server Content. With site-spread sharing off, Content is
        // null and only an error toast is shown.
        if (domain == null) {
            AppContext.showToast(getWindow().getDecorView(), "数据错误");
            return;
        }

        SharePasswordDialog sd = new SharePasswordDialog(context, getTitle(domain), mShareBean.getShareType(),
                mShareBean.getCode(), mShareBean.getUrl());
        sd.setCancelable(true);
        sd.setCanceledOnTouchOutside(true);
        sd.setShareInfo(getTitle(domain), domain.getPassword());
        sd.show();
    }

    /**
     * 复制连接
     *
     * @param domain
     */
    private void copyLink(Content domain) {
        //自行埋点
        trackShareEvent(ExData.Platform.复制链接);
        ClubMonitor.getMonitorInstance().eventAction("shareToCopyLink", EventType.Click, true);
        TDevice.copyTextToBoard(this.getLink(domain), getContext().getResources().getString(R.string.copy_link_success));
        traceEvent(domain, PropertyID.VALUE_SHARE_WAY.复制url.name(), true, "", this.getLink(domain));
    }


    /**
     * 通过图片id设置分享内容图片
     *
     * @param id
     */
    public void setShareImg(int id) {
        imgId = id;
    }

    /**
     * True when the text is empty or null, so shares with no text are sent as images.
     */
    private boolean isImgShare(String content) {
        if (TextUtils.isEmpty(content)) {
            return true;
        }
        return false;
    }

    /**
     * Opens the URL and decodes it synchronously, so it must run off the main thread, as the
     * AsyncTask callers do. The stream is closed even when decoding fails. A malformed URL throws
     * MalformedURLException, an IOException, which the callers replace with the logo.
     */
    private static Bitmap decodeBitmap(String imgUrl) throws IOException {
        InputStream in = new URL(imgUrl).openStream();
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /**
     * True for any non-empty link, which selects the webpage-card mode.
     */
    private boolean isLinkShare(String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        return true;
    }

    /**
     * 分享埋点神策
     *
     * @param domain
     * @param shareWay
     * @param isSuccess
     * @param failReason
     */
    private void traceEvent(Content domain, String shareWay, boolean isSuccess, String failReason, String shareURL) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("is_poster", false);
        map.put("is_applet", mShareBean.isSupportMiniProgram());
        map.put("is_password", false);
        if (SHARE_TYPE_5.equals(mShareBean.getShareSource()) || SHARE_TYPE_1.equals(mShareBean.getShareSource())) {//商品详情
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.商品详情页.name());
            map.put("share_id", mShareBean.getCode());
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.商品.name());
        } else if (ShareWapDialog.SHARE_TYPE_11.equals(mShareBean.getShareSource())) {//0元抽奖
            map.put("page_name", PropertyID.VALUE_PAGE_NAME._0元抽奖.name());
            map.put("share_id", mShareBean.getCode());
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE._0元抽奖.name());
        } else if (ShareWapDialog.SHARE_TYPE_10001.equals(mShareBean.getShareSource())) {//好物种草列表
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.好物种草.name());
            map.put("share_id", mShareBean.getUrl());
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.好物种草.name());
        } else if (ShareWapDialog.SHARE_TYPE_10002.equals(mShareBean.getShareSource())) {//好物种草详情
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.种草详情.name());
            map.put("share_id", mShareBean.getUrl());
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.种草.name());
        } else if (ShareWapDialog.SHARE_TYPE_10003.equals(mShareBean.getShareSource())) {//帖子
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.帖子详情.name());
            map.put("share_id", mShareBean.getUrl());
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());

        } else if (ShareWapDialog.SHARE_TYPE_10004.equals(mShareBean.getShareSource())) {//想show动态
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.想Show动态.name());
            map.put("share_id", mShareBean.getUrl());
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.想Show动态.name());

        } else if (ShareWapDialog.SHARE_TYPE_10005.equals(mShareBean.getShareSource())) {//想show列表页
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.想Show.name());
            map.put("share_id", mShareBean.getUrl());
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.想Show.name());

        } else if (ShareWapDialog.SHARE_TYPE_10006.equals(mShareBean.getShareSource())) {//c2c列表页
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.C2C_合伙人.name());
            map.put("share_id", mShareBean.getUrl());
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.C2C活动.name());

        } else if (ShareWapDialog.SHARE_TYPE_10007.equals(mShareBean.getShareSource())) {//摇一摇
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.摇一摇.name());
            map.put("share_id", mShareBean.getUrl());
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.摇一摇.name());

        } else {//h5页面
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.H5页面.name());
            map.put("share_id", mShareBean.getUrl());
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.其他.name());
        }
        map.put("url_name", shareURL);
        map.put("share_way", shareWay);
        // share_detail is the resolved title, which falls back to the bean's title when domain is
        // null.
        map.put("share_detail", getTitle(domain));
        if (!isSuccess) {
            map.put("fail_reason", failReason);
        }
        map.put("is_success", isSuccess);
        ShenCeHelper.track("ShareWay", map);
    }

    /**
     * Created in the constructor, dropped in onDismiss, and created again in shareContent for
     * lottery draws.
     */
    private ShareDrawPresenterImpl shareDrawPresenter;

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void showShareDraw(ShareSwitch share) {


    }

    @Override
    public void hideWaitDailog() {

    }

    public void onPause() {
    }

    /**
     * Pushes a click event built from the bean's URL, title, code and article id for the chosen
     * platform. It is separate from the Sensors Data record in traceEvent.
     */
    private void trackShareEvent(ExData.Platform platform) {
        EventInfo info = EventCompat.creatShareEventInfo(mShareBean.getUrl(), mShareBean.getTitle(), mShareBean.getCode(),
                mShareBean.getArticleId(), "", false,  platform);
        ClickEvent event = new ClickEvent(info);
        event.pushEvent();
    }
}
