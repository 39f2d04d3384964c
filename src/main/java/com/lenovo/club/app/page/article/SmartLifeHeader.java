/*
 * Builds the header of a smart-life page from a typed list of sections fetched by a presenter. The
 * constructor inflates the layout, configures the padded banner carousel and the horizontal icon
 * row, attaches the presenter and sends the first request at once. The presenter replies through
 * showHeader or showError, and showHeader routes each section to the subtitle, background,
 * carousel or icon row. Because the request leaves during construction, a toolbar passed to
 * setToolBar afterwards only gets updated by later responses. Banner clicks navigate and report
 * analytics, and the host calls detachApi to release the presenter.
 */
package com.lenovo.club.app.page.article;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.article.SmartLifeHeaderContract;
import com.lenovo.club.app.core.article.impl.SmartLifeHeaderPresenterImpl;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.SmartHomeKingKongAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.indicator.banner.BannerView;
import com.lenovo.club.app.widget.indicator.banner.listener.OnBannerClickListener;
import com.lenovo.club.app.widget.indicator.banner.loader.ImageLoaderInterface;
import com.lenovo.club.article.SmartLifeHeaderType;
import com.lenovo.club.article.SmartLifeHeaderTypes;
import com.lenovo.club.article.SmartTopNav;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.search.Banner;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.GlideRoundTransform;
import play.club.clubtag.utils.ImageLoaderUtils;

public class SmartLifeHeader extends FrameLayout implements OnBannerClickListener, SmartLifeHeaderContract.View {
    private SmartLifeHeaderPresenterImpl mHeaderPresenter;
    private BannerView mBannerView;
    private ImageView mBgIv;
    private HListView mKingKong;
    private SmartHomeKingKongAdapter mKingKongAdapter;
    private TextView mSubTitleTv;
    private Context mContext;

    /**
     * Section type codes compared with getType() in showHeader; a section with any other code is
     * ignored.
     */
    private static final int TYPE_TOP_NAV = 1;
    private static final int TYPE_BANNER = 8;
    private static final int TYPE_KING_KONG = 4;

    private SmartLifeTopTitlebar mToolBar;

    public SmartLifeHeader(Context context) {
        this(context, null);
    }

    public SmartLifeHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before initData, because initData configures the views that initView looks
     * up.
     */
    public SmartLifeHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initData();
    }

    private void initView() {
        inflate(mContext, R.layout.header_smart_life, this);
        mBgIv = findViewById(R.id.iv_smart_life_header_bg);
        mSubTitleTv = findViewById(R.id.tv_sub_title);
        mBannerView = findViewById(R.id.bv_smart_life);
        mKingKong = findViewById(R.id.hl_smart_life);
    }

    private void initData() {
        mBannerView.setMyClipToPadding(false);
        mBannerView.setMyPadding(
                mContext.getResources().getDimensionPixelSize(R.dimen.space_12),
                0,
                mContext.getResources().getDimensionPixelSize(R.dimen.space_12),
                0);
        mBannerView.setMyPageMargin(mContext.getResources().getDimensionPixelSize(R.dimen.space_12));
        mBannerView.setOnBannerClickListener(this);
        // The adapter is created once here and kept, so onConfigurationChanged can hand the same
        // instance back to the list.
        if (mKingKongAdapter == null) {
            mKingKongAdapter = new SmartHomeKingKongAdapter(getContext());
        }
        mKingKong.setAdapter(mKingKongAdapter);
        mHeaderPresenter = new SmartLifeHeaderPresenterImpl();
        // The view is attached before the first query so the presenter has this header to report
        // results to.
        mHeaderPresenter.attachViewWithContext(this, getContext());
        sendRequestForHeader(false);
    }


    public void setKingKong(List<IdxBanner> data) {
        mKingKongAdapter.setIdxBannersData(data);
    }

    /**
     * Does nothing while no presenter exists; clearCache is passed through so the host can force a
     * fresh load.
     */
    public void sendRequestForHeader(boolean clearCache) {
        if (mHeaderPresenter != null) {
            mHeaderPresenter.querySmartLifeHeader(1, TDevice.getVersionCode(), clearCache);
        }
    }

    public void setTopNav(SmartTopNav smartTopNav) {
        mSubTitleTv.setText(smartTopNav.getSubTitle());
        // Color.parseColor throws on a malformed string, so the value is checked first and white
        // is used when it is not a colour.
        if (StringUtils.isColorStr(smartTopNav.getSubTitleColor())) {
            mSubTitleTv.setTextColor(Color.parseColor(smartTopNav.getSubTitleColor()));
        } else {
            mSubTitleTv.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        if (mToolBar != null) {
            mToolBar.updateToolbar(smartTopNav);
        }
    }

    /**
     * The URL list is built in the same order as mIdxBanners, so carousel page i and banner i
     * match, which OnBannerClick relies on. It stays null until the first non-null banner list
     * arrives.
     */
    private List<String> mImageUrls;
    private List<IdxBanner> mIdxBanners;

    public void setIdxBanners(List<IdxBanner> banners) {
        if (banners == null) return;
        mIdxBanners = banners;
        // The first call sets the loader and starts the carousel; later calls clear and refill the
        // same list object and only call update.
        if (mImageUrls == null) {
            mImageUrls = new ArrayList<>();
            for (IdxBanner idxBanner : banners) {
                mImageUrls.add(idxBanner.getPic());
            }
            mBannerView.setImages(mImageUrls)
                    .setImageLoader(new SmartBannerLoader())
                    .start();
        } else {
            mImageUrls.clear();
            for (IdxBanner idxBanner : banners) {
                mImageUrls.add(idxBanner.getPic());
            }
            mBannerView.update(mImageUrls);
        }
    }

    @Override
    public void OnBannerClick(View view, int position) {
        // The click position can exceed the list size, so it is wrapped: position 5 with 3 banners
        // selects banner 2.
        IdxBanner idxBanner = mIdxBanners.get(position % mIdxBanners.size());
        String idxUrl = idxBanner.getUrl();

        // Navigation happens only when the banner has a URL, but the click is tracked in either
        // case.
        if (!TextUtils.isEmpty(idxUrl)) {
            Banner banner = Banner.idx2Banner(idxBanner);
            ButtonHelper.doJump(view.getContext(), view, banner,
                    PropertyID.VALUE_PAGE_NAME.社区.name(), ExData.AreaID.banner);
        }
        HashMap<String, Object> info = new HashMap<>();
        info.put("picture_url", idxBanner.getPic());
        info.put("page_url", ButtonHelper.Scheme.ofUri(idxBanner.getUrl()).crop(idxBanner.getUrl()));
        info.put("banner_name", idxBanner.getTitle());
        // The raw position is reported here, while the multi-collect event below uses the wrapped
        // index.
        info.put("click_position", String.valueOf(position));
        ShenCeHelper.track("SQBannerclick", info);

        //多样化采集
        MultiInfoHelper.MultiInfo recommendMultiInfo =
                MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.SMART_BANNER, "0",
                        String.valueOf(position % mIdxBanners.size()),
                        MultiInfoHelper.bannerDesc(idxUrl));
        ClubMonitor.getMonitorInstance()
                .eventAction("multicollect",
                        EventType.MULTI_COLL, recommendMultiInfo, true);
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showHeader(SmartLifeHeaderTypes result) {
        // Sections are applied in list order, so a later section of the same type overwrites what
        // an earlier one set.
        List<SmartLifeHeaderType> types = result.getTypes();
        for (int i = 0; i < types.size(); i++) {
            SmartLifeHeaderType smartLifeHeaderType = types.get(i);
            if (smartLifeHeaderType.getType() == TYPE_TOP_NAV) {
                SmartTopNav smartTopNav = smartLifeHeaderType.getTopNav();
                if (smartTopNav != null) {
                    setTopNav(smartTopNav);
                    ImageLoaderUtils.displayImageAutoX(smartTopNav.getBannerBgPic(), mBgIv, R.drawable.iv_smart_life_home_top_bg, (int) TDevice.getScreenWidth(getContext()));
                }
            } else if (smartLifeHeaderType.getType() == TYPE_BANNER) {
                List<IdxBanner> banners = smartLifeHeaderType.getBanners();
                // The icon row's selected flag is the inverse of carousel visibility: false when
                // banners show, true when the carousel is hidden.
                if (banners != null && banners.size() > 0) {
                    mBannerView.setVisibility(VISIBLE);
                    setIdxBanners(banners);
                    mKingKong.setSelected(false);
                } else {
                    mKingKong.setSelected(true);
                    mBannerView.setVisibility(GONE);
                }
            } else if (smartLifeHeaderType.getType() == TYPE_KING_KONG) {
                List<IdxBanner> idxBanners = smartLifeHeaderType.getKingkongs();
                if (idxBanners != null && idxBanners.size() > 0) {
                    mKingKong.setVisibility(VISIBLE);
                    setKingKong(idxBanners);
                } else {
                    mKingKong.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public String getCacheKey(String urlParams) {
        // Prefixes the params with the class name, e.g. "a=1" gives "SmartLifeHeader_APIKEY_a=1".
        return getClass().getSimpleName() + "_APIKEY_" + urlParams;
    }

    @Override
    public void showError(ClubError error, int flag) {
        // Every error is shown only as a toast; the flag is not used.
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on each attach, after the superclass call, so the status-bar adjustment is applied
        // to this view.
        StatusBarUtil.fitView(mContext, this);
    }

    /**
     * This is not a framework callback: the host must call it. Setting the same adapter again
     * makes the list rebuild its item views.
     */
    public void onConfigurationChanged() {
        if(mKingKongAdapter!=null){
            mKingKong.setAdapter(mKingKongAdapter);
        }
    }

    /**
     * Supplies the carousel with plain ImageViews and loads each page as a rounded-corner bitmap
     * so the carousel height can follow the image shape.
     */
    class SmartBannerLoader implements ImageLoaderInterface<ImageView> {

        @Override
        public ImageView createImageView(Context context) {
            return new ImageView(context);
        }

        @Override
        public void displayImage(Context context, String path, final ImageView imageView) {
            CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    ViewGroup.LayoutParams layoutParams = mBannerView.getLayoutParams();
                    // The width is the screen width minus space_24, which is the two space_12 side
                    // paddings, scaled by the image's aspect ratio in integer arithmetic. E.g.
                    // 1080 minus 72 gives 1008; a 750x300 image gives 1008*300/750 = 403.
                    float h = (int) (TDevice.getScreenWidth(mContext) - mContext.getResources().getDimensionPixelOffset(R.dimen.space_24))
                            * resource.getHeight() / resource.getWidth();
                    // Layout params are reset only when the height changes. Each loaded image
                    // resizes the whole carousel, so the most recently loaded image sets the
                    // height.
                    if (layoutParams.height != (int) h) {
                        layoutParams.height = (int) h;
                        mBannerView.setLayoutParams(layoutParams);
                    }
                    imageView.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            };
            // The load uses the application context, corners of space_12 and a transparent
            // placeholder, and delivers the bitmap to the target above.
            ImageLoaderUtils.displayLocalImageAsBitmap(context.getApplicationContext(),path,
                    new GlideRoundTransform(context.getResources().getDimensionPixelOffset(R.dimen.space_12)),
                    new ColorDrawable(Color.TRANSPARENT),target);
        }
    }

    /**
     * The host calls this when the header is no longer in use, so the presenter stops holding this
     * view.
     */
    public void detachApi(){
        if (mHeaderPresenter != null) {
            mHeaderPresenter.detachView();
        }
    }

    /**
     * Only responses that arrive after this call update the toolbar; a null value turns toolbar
     * updates off.
     */
    public void setToolBar(SmartLifeTopTitlebar toolBar) {
        mToolBar = toolBar;
    }
}
