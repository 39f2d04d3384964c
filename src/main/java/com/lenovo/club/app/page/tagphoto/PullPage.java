/*
 * Demo fragment that lays a PullZoomView over a RecyclerView filled with thirty fixed text rows.
 * onCreateView inflates the layout, injects the views, then runs initView, which hands the four
 * zoom settings below to the PullZoomView and attaches a listener that only logs.
 */
package com.lenovo.club.app.page.tagphoto;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.pullzoom.PullZoomView;
import com.lenovo.club.app.widget.pullzoom.manager.ExpandLinearLayoutManager;

import java.util.ArrayList;

public class PullPage extends BaseFragment{
    @InjectView(R.id.pzv)
    PullZoomView mPullZoomView;
    @InjectView(R.id.irc)
    RecyclerView mIrc;

   /**
    * These four values are passed unchanged to the PullZoomView in initView; changing them here
    * changes the zoom behaviour.
    */
   private float sensitive=3.5f;
   private int zoomTime=500;
    private boolean isParallax=true;
    private boolean isZoomEnable=true;

    public PullPage() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected int getLayoutId() {
       return R.layout.fragment_tag_photo_rv_with_tes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(),container,false);
        // Injection must come before initView, which dereferences mIrc and mPullZoomView.
        ButterKnife.inject(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        mIrc.setLayoutManager(new ExpandLinearLayoutManager(getActivity()));
        mIrc.setAdapter(new MyAdapter());
        mPullZoomView.setIsParallax(isParallax);
        mPullZoomView.setIsZoomEnable(isZoomEnable);
        mPullZoomView.setSensitive(sensitive);
        mPullZoomView.setZoomTime(zoomTime);
        // Both callbacks only write a debug log, so pulling and releasing change nothing else in
        // this fragment.
        mPullZoomView.setOnPullZoomListener(new PullZoomView.OnPullZoomListener() {
            @Override
            public void onPullZoom(int originHeight, int currentHeight) {
                Logger.debug("ZopmPullonPullZoom  -"+getClass().getSimpleName());

            }

            @Override
            public void onZoomFinish() {
                Logger.debug("ZopmPullonZoomFinish  -"+getClass().getSimpleName());
            }
        });
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.SimpleViewHolder> {
        private ArrayList<String> strings = new ArrayList<>();

        public MyAdapter() {
            // Fills rows 条目：0 through 条目：29, so getItemCount is always 30.
            for (int i = 0; i < 30; i++) {
                strings.add("条目：" + i);
            }
            Class<Hack> hackClass = Hack.class;
        }

        @Override
        public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
           // The platform simple_list_item_1 layout has a TextView as its root, which
           // SimpleViewHolder relies on when it casts the item view.
           return  new SimpleViewHolder(View.inflate(getActivity(), android.R.layout.simple_list_item_1, null));
        }

        @Override
        public void onBindViewHolder(SimpleViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return strings.size();
        }

        protected class SimpleViewHolder extends RecyclerView.ViewHolder {
            TextView textView;


            public SimpleViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView;
                Class<Hack> hackClass = Hack.class;
            }

            public void bindData(int p) {
                // Every bind resets the row to full width and 300 pixels high with white text on a
                // blue background, so a recycled row looks the same whatever it showed before,
                // with the text for its new position.
                textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                textView.setText(strings.get(p));
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundColor(Color.parseColor("#0070ff"));
            }
        }
    }
}
