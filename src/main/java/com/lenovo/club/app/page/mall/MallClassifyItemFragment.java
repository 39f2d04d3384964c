package com.lenovo.club.app.page.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.page.mall.adapter.MallClassifyOuterAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.AnyCornerImageView;
import com.lenovo.club.mall.beans.Advertise;
import com.lenovo.club.mall.beans.Classifications;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class MallClassifyItemFragment extends BaseFragment {
    @BindView(R.id.classify_item_container)
    ClassifyLinearLayout mContainer;
    @BindView(R.id.classify_item_rv)
    RecyclerView recyclerView;

    /**
     * Category this page shows; if it is null, initData returns early and the list stays empty.
     */
    private Classifications mCellData;

    private OnPageChangeListener listener;
    private MallClassifyOuterAdapter mMallOuterType;
    private Unbinder unbinder;
    /**
     * Position of this page among the categories; both go to ClassifyLinearLayout, and isLast also
     * decides whether a footer is added.
     */
    private boolean isLast, isFirst;

    /**
     * Only stores the category, listener and flags; nothing is drawn until onCreateView, so
     * calling this again does not refresh a view that already exists.
     */
    public void SetData(@NonNull Classifications data, OnPageChangeListener l, boolean isFirst, boolean last) {
        mCellData = data;
        listener = l;
        this.isLast = last;
        this.isFirst = isFirst;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_classify;
    }

    @Override
    public void initView(View view) {
        mMallOuterType = new MallClassifyOuterAdapter();
        // A fixed size lets RecyclerView skip relaying itself out when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.space_10);
        // Item spacing takes the space_10 dimension in pixels.
        recyclerView.addItemDecoration(new ClassifyItemDecoration(dimensionPixelSize));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mMallOuterType);
        // The container gets the listener and flags from SetData, which is why SetData must come
        // first.
        mContainer.setOnPageChangeListener(listener, isFirst, isLast);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden page has its layout reset and its list scrolled to the top, so returning to it
        // starts at the first item.
        if (hidden) {
            if (mContainer != null) {
                mContainer.resetLayout();
            }
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void initData() {
        // Without data, no header, items or footer are added.
        if (mCellData == null) {
            return;
        }

        // Only an advert that has an image produces a header view.
        Advertise ad = getAd(mCellData.getAdvertise());
        if (ad != null) {
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_classify_top, recyclerView, false);
            AnyCornerImageView imageView = (AnyCornerImageView) headerView.findViewById(R.id.classify_advise_img);
            final String url = ad.getImage();
            final String link = ad.getUrl();
            ImageLoaderUtils.displayLocalImage(url, imageView, R.drawable.color_img_default);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty link skips navigation, but the click is still recorded.
                    String linkUrl = link;
                    if (!TextUtils.isEmpty(linkUrl)) {
                        if (linkUrl.startsWith("MALL_SEARCH://")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("KEY_MALL_TYPE_TAB_NAME", mCellData.getName());
                            bundle.putString("KEY_MALL_URL", linkUrl);
                            bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.分类.name());
                            UIHelper.showSimpleBack(getContext(), SimpleBackPage.SEARCH_MALL, bundle);
                        } else {
                            UIHelper.openMallWeb(getContext(), linkUrl);
                        }
                    }
                    // 埋点神策classify tab-picture
                    HashMap<String, Object> pictureMaps = new HashMap<>();
                    pictureMaps.put("tab_name", mCellData.getName());
                    pictureMaps.put("page_url", linkUrl);
                    ShenCeHelper.track("ClassPcitureClick", pictureMaps);
                    ClubMonitor.getMonitorInstance().eventAction("collectClassifyAdvert", EventType.COLLECTION, url, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            mMallOuterType.addHeaderView(headerView);
        }
        List<Classifications> list = mCellData.getChildren();
        mMallOuterType.updateAdapterList(list);
        // Child items without a URL are ignored, and no analytics event is recorded for them.
        mMallOuterType.setOnItemClickListener(new MallClassifyOuterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String areaName, Classifications cls, int position) {
                if (cls != null && !TextUtils.isEmpty(cls.getUrl())) {
                    String linkUrl = cls.getUrl();
                    if (linkUrl.startsWith("MALL_SEARCH://")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_MALL_TYPE_TAB_NAME", mCellData.getName());
                        bundle.putString("KEY_MALL_TYPE_AREA_NAME", areaName);
                        // The clicked category itself goes in the bundle, while the header click
                        // passes only the link string.
                        bundle.putSerializable("KEY_MALL_TYPE", cls);
                        bundle.putString("KEY_SEARCH_SOURCE", PropertyID.VALUE_PAGE_NAME.分类.name());
                        UIHelper.showSimpleBack(getContext(), SimpleBackPage.SEARCH_MALL, bundle);
                    } else {
                        UIHelper.openMallWeb(getContext(), cls.getUrl());
                    }

                    // 埋点神策classify detail
                    HashMap<String, Object> contentMaps = new HashMap<>();
                    contentMaps.put("tab_name", mCellData.getName());
                    contentMaps.put("area_name",areaName);
                    contentMaps.put("detail_name",cls.getName());
                    ShenCeHelper.track("ClassDetailClick", contentMaps);
                    ClubMonitor.getMonitorInstance().eventAction("collectClassifyGoods", EventType.COLLECTION, cls.getName(), true);
                }
            }
        });
        // Every page but the last gets a footer view.
        if (!isLast) {
            View footView = LayoutInflater.from(getContext()).inflate(R.layout.item_classify_bottom, recyclerView, false);
            mMallOuterType.addFootView(footView);
        }
    }

    /**
     * Returns the first advert with a non-empty image, or null for a null or empty list. Example:
     * for adverts with images "" and "a.png", the second is returned.
     */
    @Nullable
    private Advertise getAd(List<Advertise> advertises) {
        if (advertises == null || advertises.isEmpty()) {
            return null;
        }
        for (Advertise a : advertises) {
            if (!TextUtils.isEmpty(a.getImage())) {
                return a;
            }
        }
        return null;
    }

    /**
     * try to find first ai_assistant advertise
     */
    @Nullable
    public Advertise tryGetAiAssistantEntry() {
        // Only the first child is checked: if its remark equals "1", its first advert with an
        // image is the AI entry. Example: children [A with remark "1", B] return A's advert; if
        // A's remark is "0" the result is null even if B's remark is "1".
        List<Classifications> list = mCellData.getChildren();
        if (list != null && !list.isEmpty()) {
            Classifications classifications = list.get(0);
            if (classifications.getRemark() != null && classifications.getRemark().equals("1")) {
                return getAd(classifications.getAdvertise());
            }
        }
        return null;
    }



    @Override
    public void onDestroyView() {

        // Views are unbound before the base class tears down.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Implemented by MallClassifyFragment, which moves the selection and content one category
     * forward or back.
     */
    public interface OnPageChangeListener{
        void goNextPage();

        void goPrePage();
    }
}
