/*
 * Renders a grid of quick-link buttons inside a card, filled from the model's banners. The card
 * takes the model's background colour when bgType is 0 and the value is a colour string; otherwise
 * it is transparent. The grid adapter is built on the first initView and refilled on each call.
 * The card is registered with RvRealVisibleUtil, and each real-visibility callback reports a
 * multicollect exposure carrying the floor, the reported position and the tab data.
 */
package com.lenovo.club.app.page.home.module;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.home.adapter.FirstPartButtonListviewAdapter;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.VisibleMonitor;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleInterface;
import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;

import java.util.List;

public class QuickLinkModule extends AbsHomeModule<HomeModule> {
    private HomeModule module;
    private FirstPartButtonListviewAdapter listviewAdapter;//gridview适配器
    private MyGridView mGvBtn;
    private CardView cardView;
    private Context context;
    /**
     * Passed to the adapter with each data update.
     */
    private static final int MAX_BTN_COUNT = 10;

    public QuickLinkModule(ViewGroup container, HomeModule module) {
        super(container, module);
    }
    @Override
    View createView(ViewGroup container) {
        context = container.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.homepage_quicklink_layout, container, false);
        mGvBtn = (MyGridView)inflate. findViewById(R.id.gv_btn);
        cardView=inflate.findViewById(R.id.quick_cardview);
        return inflate;
    }

    @Override
    protected ViewGroup.LayoutParams getLayoutParams(View view) {
        return getDefaultLayoutParams(view);
    }

    @Override
    void initView(final HomeModule model) {
        // An empty model hides the module and leaves the module field at its earlier value.
        if(model==null|| model.getBanners() == null || model.getBanners().size()==0){
            getModuleView().setVisibility(View.GONE);
            return;
        }
        // Set explicitly because an earlier call with no banners may have hidden the view.
        getModuleView().setVisibility(View.VISIBLE);
        module=model;
        // The isColorStr check runs before parseColor, which throws IllegalArgumentException on
        // strings it cannot parse.
        if(module.getBgType()==0&& !TextUtils.isEmpty(module.getBgImg())
                && StringUtils.isColorStr(module.getBgImg())){
            cardView.setCardBackgroundColor(Color.parseColor(module.getBgImg()));
        }else {
            cardView.setCardBackgroundColor(Color.TRANSPARENT);
        }
        // The adapter keeps the module and tab data from its first creation; later calls reuse it
        // and only refresh its banner list.
        if(listviewAdapter==null){
            listviewAdapter = new FirstPartButtonListviewAdapter(module,getTabPosition(),getTabConfig());
        }
        mGvBtn.setAdapter(listviewAdapter);
        final List<IdxBanner> banners = model.getBanners();
        if (banners != null) {
            listviewAdapter.updataData(banners,MAX_BTN_COUNT);
        }
        // The listener reads the module field when it fires, so it reports the latest model rather
        // than the one from this call.
        RvRealVisibleUtil.getInstance().registerView(cardView, new RvRealVisibleInterface.OnRealVisibleListener() {
            @Override
            public void onRealVisible(int position) {
                // The module id serves as the key for this exposure's extra data.
                MultiInfoHelper.Extra exData = new MultiInfoHelper.Extra.Builder(String.valueOf(module.getId())).fullMallData(MallMode.transformData(module, position)).create();
                MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(),
                        String.valueOf(module.getFloor()),
                        String.valueOf(position),
                        String.valueOf(getTabPosition()),
                        getTabConfig() != null ? getTabConfig().getFlags() : "", new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.SERVICE,exData));
                VisibleMonitor.getMonitorInstance().visibleAction("multicollect", EventType.MULTI_COLL, multiInfo);
                Logger.debug(TAG,"position------------------> "+position);
            }
        });
    }


}
