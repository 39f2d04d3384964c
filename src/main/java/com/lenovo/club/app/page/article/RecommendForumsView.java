/*
 * A titled, horizontally scrolling list of recommended forums, built in code from a layout. All
 * constructors lead to the three-argument one, which inflates the layout and connects the
 * RecyclerView to its adapter. setAdapterData then pushes a ClubHomeMode's title and forum list
 * into it.
 */
package com.lenovo.club.app.page.article;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ClubRecommendForumAdapter;
import com.lenovo.club.article.ClubHomeMode;

/**
 * 推荐版块
 */
public class RecommendForumsView extends RelativeLayout {

    private TextView mTitle;
    private RecyclerView mBuzzRv;
    private ClubRecommendForumAdapter rvAdapter;

    public RecommendForumsView(Context context) {
        this(context, null);
    }

    public RecommendForumsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendForumsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_recommend_plates, this);
        mBuzzRv = (RecyclerView) findViewById(R.id.rv_recommend_plate);
        mTitle = (TextView) findViewById(R.id.tv_recommend_plate_title);
        // A horizontal, non-reversed layout makes the forums scroll sideways in one row.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mBuzzRv.setLayoutManager(manager);
        rvAdapter = new ClubRecommendForumAdapter(context);
        mBuzzRv.setAdapter(rvAdapter);
    }

    public void setAdapterData(ClubHomeMode data) {
        // A null model is ignored, so the previous title and forums stay on screen.
        if (data != null) {
            mTitle.setText(data.getTitle());
            rvAdapter.setNewData(data.getForums());
        }
    }

}
