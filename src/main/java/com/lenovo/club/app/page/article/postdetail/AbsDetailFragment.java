/*
 * Serves as the base fragment for an article detail screen. It inflates a shared frame, fills its
 * ViewStub with the subclass layout, wires the toolbar buttons and reads the Article from the
 * fragment arguments. onViewCreated runs initToolbar, initView and initData in that order, so the
 * click listeners exist before mArticle is set but can only fire afterwards. Toolbar clicks,
 * sharing and each pause send analytics events built from mArticle, and the share button builds a
 * ShareBean for a dialog. Subclasses supply getLayoutResource and may override the empty hooks and
 * the share getters.
 */
package com.lenovo.club.app.page.article.postdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.page.article.ReplyDialogFragment;
import com.lenovo.club.app.service.goods.model.ShareBean;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CheckShareSwitchHelper;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.HtmlFactroy;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UBBDecoder;
import com.lenovo.club.app.widget.dialog.ShareWapDialog;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Product;
import com.lenovo.club.share.ContentSwitch;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public abstract class AbsDetailFragment extends BaseFragment{
    protected ImageView iv_back;
    protected ImageView toolbar_share;
    protected ImageView toolbar_delete;
    protected ImageView toolbar_favorite;
    protected TextView toolbar_author;

    /**
     * Set in initData from the "article" argument; setPoint, the toolbar handlers and the share
     * getters all read it directly.
     */
    protected Article mArticle;
    /**
     * Built in initData from mArticle, so getReplyEditView only works after initData has run.
     */
    protected ReplyDialogFragment replyFragment;
    /**
     * Kept only so onPause can forward the pause to the most recent dialog; each share() call
     * replaces it.
     */
    private ShareWapDialog mShareDialog;

    /**
     * Read from the "isPush" argument and stays false when the fragment has no arguments.
     */
    protected boolean mIsPush;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_abs_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // The base layout holds a ViewStub whose layout is set before inflate(), so the subclass
        // content replaces the stub; a stub can be inflated only once.
        ViewStub vsContent = (ViewStub) rootView.findViewById(R.id.vs_content);
        vsContent.setLayoutResource(getLayoutResource());
        vsContent.inflate();
        return rootView;
    }

    protected abstract int getLayoutResource();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Toolbar views are looked up first, then the subclass views, then the arguments are read,
        // so initView cannot rely on mArticle.
        initToolbar(view);
        initView(view);
        initData();
    }

    /**
     * Set on every resume; setPoint measures from here, so each resume/pause pair reports one
     * viewing span.
     */
    private long timeStart;

    @Override
    public void onResume() {
        super.onResume();
        timeStart = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        // Only non-null once share() has created a dialog.
        if (mShareDialog != null) {
            mShareDialog.onPause();
        }
        super.onPause();

        // Runs on every pause, not only when the screen closes, so one visit can produce several
        // leave events.
        setPoint();
    }

    /**
     * Both timestamps are formatted to whole seconds and parsed back, which drops milliseconds.
     * The whole span in seconds is reported. Example:
     * 10:00:00.900 to 10:01:16.300 gives l = 76000, min = 1, s = 16, so viewDuration is 76.
     * Assumes mArticle and its user are non-null.
     */
    private void setPoint() {
        long timeEnd = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String etime = sdf.format(timeEnd);
        String stime = sdf.format(timeStart);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date endt = df.parse(etime);
            Date start = df.parse(stime);
            long l = endt.getTime() - start.getTime();
            // day, hour, min and s split the span into parts, but only the total seconds in
            // viewDuration reach the event.
            long day = l / (24 * 60 * 60 * 1000);
            long hour = (l / (60 * 60 * 1000) - day * 24);
            long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            int viewDuration = (int) (l / 1000);
            // A non-empty want-to-buy product list selects the first content-type name, otherwise
            // the second; the share click and share() use the same rule.
            if (mArticle.getWantoBuyProductList() != null && mArticle.getWantoBuyProductList().size() > 0) {
                onContenLeave(mArticle, PropertyID.VALUE_CONTENT_TYPE.种草.name(), viewDuration);
            }else {
                onContenLeave(mArticle, PropertyID.VALUE_CONTENT_TYPE.帖子.name(), viewDuration);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the leave event and tracks it as "SQContenLeave". The forum name is added only when a
     * forum exists, and the counts and author fields come straight from the article.
     */
    private void onContenLeave(Article mArticle, String contenttype, int viewDuration) {
        HashMap<String, Object> map = new HashMap<>();
        if (mArticle.getForum() != null) {
            map.put("forum", mArticle.getForum().getName());
        }
        map.put("content_id", String.valueOf(mArticle.getId()));
        map.put("content_type", contenttype);
        List<Product> wantoBuyProductList = mArticle.getWantoBuyProductList();
        // Ids are stored as strings in the same loop as the names, so index i of both lists
        // describes the same product; with no products both lists are sent empty.
        List goodsIds = new ArrayList<String>();
        List goodsNames = new ArrayList<String>();
        if (wantoBuyProductList != null && wantoBuyProductList.size() > 0) {
            for (int i = 0; i < wantoBuyProductList.size(); i++) {
                goodsIds.add(String.valueOf(wantoBuyProductList.get(i).getId()));
                goodsNames.add(wantoBuyProductList.get(i).getSubject());
            }
        }
        map.put("related_goods_id", goodsIds);
        map.put("related_goods_name", goodsNames);
        map.put("content_name", mArticle.getSubject());
        map.put("send_person", mArticle.getUser().getNickname());
        map.put("send_person_level", mArticle.getUser().getGroup());
        map.put("view_number", mArticle.getReadCount());
        map.put("like_number", mArticle.getLikeCount());
        map.put("comment_number", mArticle.getRelyCount());
        map.put("view_duration", viewDuration);

        ShenCeHelper.track("SQContenLeave", map);
    }

    private void initToolbar(View rootView) {
        iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        toolbar_author = (TextView) rootView.findViewById(R.id.toolbar_author);
        toolbar_favorite = (ImageView) rootView.findViewById(R.id.toolbar_favorite);
        toolbar_share = (ImageView) rootView.findViewById(R.id.toolbar_share);
        toolbar_delete = (ImageView) rootView.findViewById(R.id.toolbar_delete);

        // Back closes the whole host activity rather than popping this fragment.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });


        toolbar_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleFavoriteOrNot();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });


        toolbar_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The active event is sent before share(), so it is recorded even when share()
                // then shows the load-failure toast.
                if (mArticle.getWantoBuyProductList() != null && mArticle.getWantoBuyProductList().size() > 0) {
                    onActivePoint(mArticle, PropertyID.VALUE_CONTENT_TYPE.种草.name(), PropertyID.VALUE_ACTIVE_TYPE.分享.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
                } else {
                    onActivePoint(mArticle, PropertyID.VALUE_CONTENT_TYPE.帖子.name(), PropertyID.VALUE_ACTIVE_TYPE.分享.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
                }
                share();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });

        toolbar_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deletePost();
                // Delete always reports the post content type whatever the product list holds, and
                // the base deletePost does nothing.
                onActivePoint(mArticle, PropertyID.VALUE_CONTENT_TYPE.帖子.name(), PropertyID.VALUE_ACTIVE_TYPE.删除内容.name(), PropertyID.VALUE_ACTIVE_DETAIL.内容互动.name());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });

        toolbar_author.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state is passed before toggling, so an unselected button calls
                // showAuthorData(true) and then becomes selected.
                showAuthorData(!toolbar_author.isSelected());
                toolbar_author.setSelected(!toolbar_author.isSelected());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });
    }

    /**
     * Builds the same property map as onContenLeave, but adds active_type and active_detail in
     * place of view_duration, and tracks it as "SQContentActive".
     */
    private void onActivePoint(Article mArticle, String contenttype, String active_type, String active_detail) {
        HashMap<String, Object> map = new HashMap<>();
        if (mArticle.getForum() != null) {
            map.put("forum", mArticle.getForum().getName());
        }
        map.put("content_id", String.valueOf(mArticle.getId()));
        map.put("content_type", contenttype);
        List<Product> wantoBuyProductList = mArticle.getWantoBuyProductList();
        List goodsIds = new ArrayList<String>();
        List goodsNames = new ArrayList<String>();
        if (wantoBuyProductList != null && wantoBuyProductList.size() > 0) {
            for (int i = 0; i < wantoBuyProductList.size(); i++) {
                goodsIds.add(String.valueOf(wantoBuyProductList.get(i).getId()));
                goodsNames.add(wantoBuyProductList.get(i).getSubject());
            }
        }
        map.put("related_goods_id", goodsIds);
        map.put("related_goods_name", goodsNames);
        map.put("content_name", mArticle.getSubject());
        map.put("send_person", mArticle.getUser().getNickname());
        map.put("send_person_level", mArticle.getUser().getGroup());
        map.put("view_number", mArticle.getReadCount());
        map.put("like_number", mArticle.getLikeCount());
        map.put("comment_number", mArticle.getRelyCount());
        map.put("active_type", active_type);
        map.put("active_detail", active_detail);
        ShenCeHelper.track("SQContentActive", map);
    }


    @Override
    public void initData() {
        super.initData();
        // Without arguments mArticle stays null, and ReplyDialogFragment.newInstance receives
        // null.
        Bundle bundle = getArguments();
        if (null != bundle) {
            mArticle = (Article) bundle.getSerializable("article");
            mIsPush = bundle.getBoolean("isPush");
        }

        replyFragment = (ReplyDialogFragment) ReplyDialogFragment.newInstance(mArticle);
    }

    /**
     * Empty hook for subclasses; the delete click calls it before sending its event.
     */
    protected void deletePost() {
    }

    /**
     * Empty hook called by the favorite button.
     */
    protected void handleFavoriteOrNot() {

    }

    protected void share() {
        // Checks mArticle first, so the getters, which dereference it, are only reached when it is
        // non-null; a missing URL or title also shows the toast and stops.
        if (mArticle == null || TextUtils.isEmpty(getShareUrl()) || TextUtils.isEmpty(getShareTitle())) {
            AppContext.showToast("内容加载失败...");
            return;
        }
        // A new dialog is made on each click and stored in the field, so onPause reaches the
        // latest one.
        mShareDialog = new ShareWapDialog(getActivity());
        mShareDialog.setCancelable(true);
        mShareDialog.setCanceledOnTouchOutside(true);
        final String title = getShareTitle();
        String miaoshu = getShareContent();
        String picpath = getImgUrl();
        String url = getShareUrl();
        final ShareBean shareBean = new ShareBean();
        shareBean.setTitle(title);
        shareBean.setMiaoshu(miaoshu);
        shareBean.setPicpath(picpath);
        shareBean.setUrl(url);
        shareBean.setArticleId(String.valueOf(mArticle.getId()));
        shareBean.setGetSiteSpreadSharing(true);
        // Both branches use share type "8"; only the source code differs, chosen by whether the
        // product list is non-empty.
        if (mArticle.getWantoBuyProductList() != null && mArticle.getWantoBuyProductList().size() > 0) {
            shareBean.setShareType("8");
            shareBean.setShareSource("10002");
        } else {
            shareBean.setShareType("8");
            shareBean.setShareSource("10003");
        }

        // The dialog is shown only inside the callback, after the switch result sets the poster
        // and command flags. The ShareClick event below is tracked in this method, whenever the
        // callback fires.
        new CheckShareSwitchHelper().checkoutSwitch(new CheckShareSwitchHelper.Callback() {
            @Override
            public void onCheckoutSwitch(ContentSwitch contentSwitch) {
                shareBean.setSupportPlaybill(contentSwitch.isPostter());
                shareBean.setSupportCommand(contentSwitch.isPw());
                mShareDialog.setShareInfo(shareBean, false);
                mShareDialog.show();
            }
        }, url, "8");
        HashMap<String, Object> map = new HashMap<>();
        // Page name and content type follow the same product-list rule as the share source.
        map.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        if (mArticle.getWantoBuyProductList() != null && mArticle.getWantoBuyProductList().size() > 0) {
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.种草详情.name());
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.种草.name());
        } else {
            map.put("page_name", PropertyID.VALUE_PAGE_NAME.帖子详情.name());
            map.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
        }

        map.put("share_detail", title);
        map.put("share_id", String.valueOf(mArticle.getId()));
        ShenCeHelper.track("ShareClick", map);
    }


    protected String getShareTitle() {
        // Unescapes one level of HTML entities in the subject.
        return HTMLUtil.htmlUnEscapeOnce(mArticle.getSubject());
    }

    protected String getShareContent() {
        // Decodes the UBB markup, filters what is left, unescapes entities once, wraps the text
        // with HtmlFactroy, then trims it and strips tags. StringUtils.getSubString(0, 55, ...)
        // then shortens the plain text for the share description.
        String html = getFilterHtmlBody(HtmlFactroy.getHtmlData(HTMLUtil.htmlUnEscapeOnce(UBBDecoder.filterUbb(UBBDecoder.decode(mArticle.getContent())))));
        return StringUtils.getSubString(0, 55, html);
    }

    protected String getShareUrl() {
        return mArticle.getDetailUrl();
    }

    protected String getImgUrl() {
        // Returns an empty string when the article has no pictures, otherwise the first picture
        // URL.
        String picUrl = "";
        List<String> allPic = mArticle.getAllPic();
        if (allPic != null && allPic.size() > 0) {
            picUrl = allPic.get(0);
        }
        return picUrl;
    }

    protected String getFilterHtmlBody(String result) {
        // A null input gives "", so the trim and the tag stripping always get a string.
        if (result == null) {
            return "";
        }
        result = result.trim();
        return HTMLUtil.delHTMLTag(result);
    }


    /**
     * Empty hook that receives the author button's new selected state.
     */
    protected void showAuthorData(boolean isAuthor) {

    }

    protected EditText getReplyEditView() {
        // Delegates to the reply dialog built in initData.
        return replyFragment.getReplyEditView();
    }
}
