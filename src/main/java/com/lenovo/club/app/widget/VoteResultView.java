/*
 * Builds the vote result block of a post: a title carrying the vote's votes count, an end-time
 * line, and one VoteResultOptionView per option in ll_content. setVote drives everything: it sets
 * the texts, adds the rows, and 200 ms later starts a shared ValueAnimator. That animator runs
 * from 0 to 1 over 2000 ms and calls refresh on every row each frame, so all bars grow together.
 * The animator is created once in findViews and cancelled when the view is detached from its
 * window.
 */
package com.lenovo.club.app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.VoteSelect;
import com.lenovo.club.vote.VoteOption;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于帖子详情单选多选结果显示
 */
public class VoteResultView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private TextView tv_title;//标题
    private TextView tv_time;//结束时间
    private LinearLayout ll_content;//内容（选项）
    private ValueAnimator valueAnimator;//动画
    /**
     * Rows made by the latest addResultContent call. The animator's update listener iterates this
     * list, so it has to be filled before the animator starts.
     */
    private List<VoteResultOptionView> list;
    private VoteSelect voteSelect;

    public VoteResultView(Context context) {
        super(context);
        initView(context);
    }

    public VoteResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoteResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }


    @Override
    public void onClick(View v) {
        v.getId();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_result_vote_postdetail, this, true);
        findViews();
    }


    private void findViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        initAnimaor();//初始化动画
        setListener();
    }


    public void setVote(VoteSelect vote) {
        this.voteSelect = vote;
        initVoteView();
    }

    private void initVoteView() {
        // The vote counts as ended once the current timestamp has reached expiration; an
        // expiration of 0 is treated as not ended.
        if (voteSelect.vote.currentTimestamp >= voteSelect.vote.expiration && voteSelect.vote.expiration != 0) {
            //如果已过期
            tv_time.setText(getContext().getResources().getString(R.string.tv_vote_finish));
        } else {
            //未过期
            tv_time.setVisibility(GONE);
        }
        if (voteSelect.vote.multiple) {//多选
            tv_title.setText(getContext().getResources().getString(R.string.tv_mul_result_title, voteSelect.vote.votes));
        } else {
            tv_title.setText(getContext().getResources().getString(R.string.tv_single_result_title, voteSelect.vote.votes));
        }
        addResultContent();
    }

    /**
     * 加载投票结果选项view
     */
    private void addResultContent() {
        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Each call makes a new list but adds rows to ll_content without removing existing ones.
        // Calling setVote again therefore shows both sets of rows, while only the new set
        // animates.
        list = new ArrayList<>();
        for (int i = 0; i < voteSelect.vote.optionList.size(); i++) {
            VoteOption voteOption = voteSelect.vote.optionList.get(i);
            VoteResultOptionView option = new VoteResultOptionView(getContext());
            // voteSelect.voteNum is the total handed to each row as its denominator.
            option.setOptionVote(voteOption, voteSelect.voteNum);
            ll_content.addView(option, params);
            list.add(option);
        }
        // The animation starts from a posted Runnable on the view's UI thread, 200 ms after the
        // rows are added.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                start();
            }
        }, 200);
    }

    /**
     * 初始化动画
     */
    private void initAnimaor() {
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated fraction goes to every row, each scaling its own vote count, so all
                // bars reach their final share together at the end of the 2000 ms.
                float i = (float) animation.getAnimatedValue();
                for (VoteResultOptionView view : list) {
                    view.refresh(i);
                }
            }
        });
    }

    private void start() {
        valueAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the update callbacks from refreshing rows of a view that is no longer
        // attached.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
    }

    private void setListener() {
    }

}
