/*
 * Hosts a gallery screen with a header banner carousel, a tab strip kept in step with a ViewPager
 * of GalleryFragment pages, a scroll-to-top button and an add-post button. Banner data comes from
 * a banner presenter and is cached in mIdxBanners, so clicks can map a carousel position back to a
 * banner for navigation and analytics. The add-post flow runs in order: a login check, then mobile
 * verification, then a forum presenter fetch whose callback stores mForum and opens
 * AddPostActivity. Views are bound in onViewCreated and unbound in onDestroyView, while both
 * presenters stay attached until onDestroy.
 */
package com.lenovo.club.app.page.article;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.TabViewPageFragmentAdapter;
import com.lenovo.club.app.common.ViewPageInfo;
import com.lenovo.club.app.core.camera.CameraGalleryBannerContract;
import com.lenovo.club.app.core.camera.CameraGalleryForumContract;
import com.lenovo.club.app.core.camera.impl.CameraGalleryBannerPresenterImpl;
import com.lenovo.club.app.core.camera.impl.CameraGalleryForumPresenterImpl;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.scheme.AbsOperate;
import com.lenovo.club.app.page.article.adapter.scheme.ArticleOperate;
import com.lenovo.club.app.page.article.adapter.scheme.HttpOperate;
import com.lenovo.club.app.page.publish.AddPostActivity;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.CheckMobileHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.app.widget.indicator.banner.BannerView;
import com.lenovo.club.app.widget.indicator.banner.listener.OnBannerClickListener;
import com.lenovo.club.app.widget.indicator.banner.loader.ImageLoader;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.banners.IdxBanners;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * Acts as the view for the banner presenter and as the carousel's click listener, and handles
 * clicks for both bound buttons.
 */
public class GalleryTagFragment extends BaseFragment implements View.OnClickListener, CameraGalleryBannerContract.View, OnBannerClickListener {

    private Unbinder unbinder;

    @BindView(R.id.headerBanner)
    BannerView mHeaderBanner;
    @BindView(R.id.tablayout)
    CommonTabLayout mTablayout;
    @BindView(R.id.content_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rl_scroll_top)
    View mRlScrollTop;
    @BindView(R.id.rl_add_gallery)
    View mRlAddGallery;
    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * Indexed by tab position in initTablayout, so each array needs at least one entry per gallery
     * title; zero is passed as both icon ids.
     */
    private int[] mIconUnselectIds = {
            0, 0, 0
    };
    private int[] mIconSelectIds = {
            0, 0, 0
    };
    private TabViewPageFragmentAdapter mAdapter;
    private CameraGalleryBannerContract.Presenter mPresenter;
    private CameraGalleryForumContract.Presenter mForumPresenter;
    /**
     * Set only by the forum presenter callback, just before AddPostActivity is started, and read
     * by getBundle().
     */
    private Forum mForum;
    /**
     * Kept so OnBannerClick can find the banner behind a clicked carousel position.
     */
    private IdxBanners mIdxBanners;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(),container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which sets listeners on the bound views.
        unbinder = ButterKnife.bind(this,view);
        initView(view);
        initData();
        mPresenter = new CameraGalleryBannerPresenterImpl();
        mPresenter.attachView(this);
        mPresenter.getCameraGalleryBanner();

        mForumPresenter = new CameraGalleryForumPresenterImpl();
        // Anonymous view, so forum results go through their own callbacks rather than this
        // fragment's banner view methods.
        mForumPresenter.attachView(new CameraGalleryForumContract.View() {
            @Override
            public void showWaitDailog() {

            }

            @Override
            public void showCameraGalleryForum(Forum _forum) {
                mForum = _forum;
                // A successful forum fetch is the last step of the add-post flow and launches the
                // editor straight away.
                startAddPostActivity();
            }

            @Override
            public void showError(ClubError error, int type) {
                AppContext.showToastShort(error.getErrorMessage());
            }

            @Override
            public void hideWaitDailog() {

            }
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        initTablayout();

        mHeaderBanner.setOnBannerClickListener(this);
        mRlScrollTop.setOnClickListener(this);
        mRlAddGallery.setOnClickListener(this);
    }

    private void initTablayout() {
        ArrayList<CustomTabEntity> tabData = new ArrayList<>();
        final ArrayList<ViewPageInfo> pageData = new ArrayList<>();
        // The number of titles sets the number of tabs and pages; each title labels one tab and
        // one GalleryFragment page.
        final String[] title = getResources().getStringArray(R.array.array_gallery_options);
        for (int i = 0 ;i < title.length ;i++) {
            tabData.add(new TabEntity(title[i], mIconSelectIds[i], mIconUnselectIds[i]));
            // Each page gets the tag "gallery_" plus its index and the arguments built by
            // getBundle(i).
            pageData.add(new ViewPageInfo(title[i]
                    , "gallery_" + i
                    , GalleryFragment.class
                    , getBundle(i)));
        }
        mTablayout.setTabData(tabData);
        // A limit equal to the page count keeps every tab's fragment alive, so switching tabs does
        // not rebuild them.
        mViewPager.setOffscreenPageLimit(title.length);
        mAdapter = new TabViewPageFragmentAdapter(getChildFragmentManager(),mTablayout,mViewPager,pageData, new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap on the tab strip moves the pager and sends an analytics event with the
                // tapped tab's title.
                mViewPager.setCurrentItem(position);
                Map<String, Object> properties = new HashMap<>();
                properties.put("tab_name", title[position]);
                ShenCeHelper.track("LTTakeTabClick",properties);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager updates the tab strip, the reverse of onTabSelect.
                mTablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * For indexes 0 to 2 the bundle carries the tab title under KEY_TAB_TAG and the index itself
     * under KEY_TAG; any other index gives an empty bundle.
     */
    private Bundle getBundle(int i) {
        String tabName = getResources().getStringArray(R.array.array_gallery_options)[i];
        Bundle bundle = new Bundle();
        switch (i) {
            case 0 :
                bundle.putString("KEY_TAB_TAG",tabName);
                bundle.putInt("KEY_TAG",0);
                break;
            case 1 :
                bundle.putString("KEY_TAB_TAG",tabName);
                bundle.putInt("KEY_TAG",1);
                break;
            case 2 :
                bundle.putString("KEY_TAB_TAG",tabName);
                bundle.putInt("KEY_TAG",2);
                break;
            default:
                break;
        }
        return bundle;
    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_scroll_top :
                scrollTop();
                break;
            case R.id.rl_add_gallery :
                doAddGallery();

                // The send-click event is tracked whether or not the user is logged in or
                // verified.
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("page_name", PropertyID.VALUE_PAGE_NAME.随手拍.name());
                properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.随手拍.name());
                ShenCeHelper.track("SQContentSendClick", properties);

                break;
        }
        // Runs for every click, including ids the switch does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void doAddGallery() {
        if (!LoginUtils.isLogined(getActivity())) {
            // Logged-out users get a local login broadcast tagged with the page type and source
            // page, and the add flow stops here.
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            intent.setPackage("com.lenovo.club.app");
            intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.随手拍.name());

            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

            return;
        }
        CheckMobileHelper checkMobileHelper = new CheckMobileHelper(getActivity());
        // Verification is asynchronous; the forum is fetched only when the callback reports a
        // verified number, and nothing happens otherwise.
        checkMobileHelper.checkMobile(new CheckMobileHelper.Callback() {
            @Override
            public void onVerifyResult(boolean isVerified) {
                if (isVerified) {
                    acquireCamereForumInfo();
                }
            }
        });
    }

    private void scrollTop() {
        int currentItem = mViewPager.getCurrentItem();
        // Only a GalleryFragment is scrolled; if the adapter returns anything else, including
        // null, the click does nothing.
        Fragment fragment = mAdapter.getCurrentFragment(currentItem);
        if (fragment instanceof GalleryFragment) {
            ((GalleryFragment)fragment).getRecyclerView().smoothScrollToPosition(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gallery;
    }

    private void acquireCamereForumInfo() {
        mForumPresenter.getCameraGalleryForum();
    }

    private void startAddPostActivity() {
        Intent intent = new Intent(getActivity(),AddPostActivity.class);
        intent.putExtra("BUNDLE_KEY_ARGS", getBundle());
        startActivity(intent);
    }

    /**
     * Wraps mForum for AddPostActivity under its forum key; it is called after the forum callback
     * has set the field.
     */
    protected Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(AddPostActivity.PARAMS_KEY_FORUM,mForum);
        return bundle;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep unbind from running twice, since the binding throws when
        // cleared a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters are detached in onDestroy rather than onDestroyView, so they outlive the
        // bound views.
        mPresenter.detachView();
        mForumPresenter.detachView();
    }


    @Override
    public void showError(ClubError error, int type) {

    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void showCameraGalleryBanners(IdxBanners banners) {
        // The data is cached before the view check, so it is still kept when views are already
        // unbound.
        mIdxBanners = banners;
        if (mHeaderBanner == null) {
            return;
        }
        List<IdxBanner> list = banners.getBanners();
        // Only each banner's picture URL goes to the carousel, in the same order as the list, so a
        // carousel position matches a banner index.
        List<String> images = new ArrayList<>(list.size());
        for (IdxBanner banner : list) {
            images.add(banner.getPic());
        }
        mHeaderBanner.setImages(images).setImageLoader(mImageLoader).start();
    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void OnBannerClick(View v, int position) {
        // The position is reduced modulo the banner count, so with 3 banners position 4 maps to
        // index 1; this relies on showCameraGalleryBanners having set mIdxBanners.
        final IdxBanner idxBanner = mIdxBanners.getBanners().get(position % mIdxBanners.getBanners().size());
        // Banners with an empty URL only record the analytics event and do not navigate.
        if (!TextUtils.isEmpty(idxBanner.getUrl())) {
            ButtonHelper.doJump(v.getContext(), v, Banner.idx2Banner(idxBanner), PropertyID.VALUE_PAGE_NAME.随手拍.name(), ExData.AreaID.banner);
        }

        Map<String, Object> properties = new HashMap<>();
        properties.put("page_name", PropertyID.VALUE_PAGE_NAME.随手拍.name());
        properties.put("area_name", PropertyID.VALUE_AREA_NAME.banner.name());
        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        properties.put("content_name", idxBanner.getTitle());
        properties.put("related_goods_id", new ArrayList<>());
        properties.put("related_goods_name", new ArrayList<>());
        properties.put("click_position", String.valueOf(position));

        AbsOperate absOperate = ButtonHelper.Scheme.ofUri(idxBanner.getUrl());
        // The scheme handler chosen for the URL also supplies the content id; content_type is set
        // only for article and http handlers and left out otherwise.
        properties.put("content_id", absOperate.crop(idxBanner.getUrl()));
        if (absOperate instanceof ArticleOperate) {
            properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
        } else if (absOperate instanceof HttpOperate) {
            properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.其他.name());
        }
        ShenCeHelper.track("SQContentClick", properties);
    }

    private ImageLoader mImageLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, final String path, final ImageView imageView) {
            // Images load only while the host activity exists and is not finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Loading is asynchronous, so the activity and the bound banner are
                        // checked again before use.
                        if (getActivity() != null && !getActivity().isFinishing() && mHeaderBanner != null) {
                            // Scale the banner height to the image's aspect ratio at full screen width
                            float screenWidth = TDevice.getScreenWidth(getContext());
                            // For a 1080-pixel-wide screen and a 750x300 image, the height is 1080
                            // * 300 / 750 = 432 pixels.
                            int height = (int) (screenWidth * (float) resource.getHeight() / (float) resource.getWidth());
                            mHeaderBanner.getLayoutParams().height = height;
                            imageView.setImageBitmap(resource);
                        }
                    }


                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                };
                // The image is loaded as a bitmap with a fully transparent placeholder drawable.
                ImageLoaderUtils.displayLocalImageAsBitmap(getActivity(), path, new ColorDrawable(0), target);
            }
        }
    };
}
