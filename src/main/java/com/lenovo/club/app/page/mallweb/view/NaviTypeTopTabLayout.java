/*
 * A horizontal tab bar. setData fills a LinearLayout with one NaviTypeTopTabItem for each non-null
 * entry. A click tells the registered listener which tab was tapped, then marks that tab selected
 * and the others unselected. updateItemStatus can also be called directly to set the selection by
 * child index.
 */
package com.lenovo.club.app.page.mallweb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mallweb.bean.NaviTypeTopTab;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class NaviTypeTopTabLayout extends FrameLayout {

    private Context mContext;
    private LinearLayout mContainer;
    private onTopTabItemClickListener listener;

    public NaviTypeTopTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public NaviTypeTopTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NaviTypeTopTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        inflate(context, R.layout.layout_detail_top_tab, this);
        mContainer = (LinearLayout) findViewById(R.id.navigation_header_container);
    }


    public void setData(List<NaviTypeTopTab> datas){

        // Each call rebuilds the bar from scratch, so earlier items and their click listeners are
        // dropped. The list must not be null.
        mContainer.removeAllViews();

        for(int i = 0 ; i < datas.size(); i++){
                final NaviTypeTopTab naviTopTab = datas.get(i);
                // position is the index in the data list, not in the container. Null entries add
                // no child, so with data [A, null, B], B reports position 2 but is child 1.
                final  int position = i;
                if(null!=naviTopTab){
                    NaviTypeTopTabItem itemView = new NaviTypeTopTabItem(mContext);
                    itemView.setData(naviTopTab);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    mContainer.addView(itemView,lp);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Selection changes only when a listener is set. Without one, a click
                            // changes nothing except tracking.
                            if(listener != null){
                                listener.onTopTabItemClick(naviTopTab,position);
                                // The child index of the clicked view is used, because
                                // updateItemStatus counts children and position may not match that
                                // count.
                                updateItemStatus(mContainer.indexOfChild(view));
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
            }

    }


    public void updateItemStatus(int position){
        if(mContainer == null){
            return;
        }

        // An index past the last child leaves every tab unchanged. A negative index falls through
        // and deselects all tabs.
        if(position>=mContainer.getChildCount()){
            return;
        }

        for(int i = 0 ; i < mContainer.getChildCount() ; i ++){
            ((NaviTypeTopTabItem)(mContainer.getChildAt(i))).setStatus( position == i );
        }
    }


    public void setOnTopTabItemClickListener(onTopTabItemClickListener listener){
        this.listener = listener;
    }

    public interface onTopTabItemClickListener{
        void onTopTabItemClick(NaviTypeTopTab naviTypeTopTab,int position);
    }

}
