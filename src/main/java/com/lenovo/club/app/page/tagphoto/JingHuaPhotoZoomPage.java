/*
 * Photo list page of list type 2 whose list sits in a pull-to-zoom container with a parallax
 * header. It supplies its own layout and an ExpandLinearLayoutManager, and after the parent's view
 * setup it configures the PullZoomView from four fields. The listener it attaches only writes
 * debug logs.
 */
package com.lenovo.club.app.page.tagphoto;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.pullzoom.PullZoomView;
import com.lenovo.club.app.widget.pullzoom.manager.ExpandLinearLayoutManager;

public class JingHuaPhotoZoomPage extends CommonPhotoRvPage {
    @Override
    protected int getCameraListType() {
        return 2;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tag_photo_rv_with_pullzoom_paralx;
    }

    @InjectView(R.id.pzv)
    PullZoomView mPullZoomView;
    /**
     * These tuning values are read only once, in initView; changing them later has no effect
     * unless they are set on mPullZoomView again.
     */
    private float sensitive = 1.5f;
    private int zoomTime = 500;
    private boolean isParallax = true;
    private boolean isZoomEnable = true;

    @Override
    protected RecyclerView.LayoutManager getIrcLayoutManager() {
        return new ExpandLinearLayoutManager(getActivity());
    }

    @Override
    public void initView(View view) {
        // The parent runs first, and mPullZoomView must already be bound before the calls below.
        super.initView(view);
        mPullZoomView.setIsParallax(isParallax);
        mPullZoomView.setIsZoomEnable(isZoomEnable);
        mPullZoomView.setSensitive(sensitive);
        mPullZoomView.setZoomTime(zoomTime);
        mPullZoomView.setOnPullZoomListener(new PullZoomView.OnPullZoomListener() {
            @Override
            public void onPullZoom(int originalHeight, int currentHeight) {
                // Inside the anonymous listener, this.getClass() names the listener class, not the
                // page.
                Logger.debug("ZopmPullonPullZoom  -" + this.getClass().getSimpleName());
            }

            @Override
            public void onZoomFinish() {
                Logger.debug("ZopmPullonZoomFinish  -" + this.getClass().getSimpleName());
            }
        });
    }
}
