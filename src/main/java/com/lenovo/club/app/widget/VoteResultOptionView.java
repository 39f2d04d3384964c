/*
 * Shows one option of a vote result: its name, its vote count, its share of the total as a
 * percent, and a MySeekBar whose secondary progress is grown by refresh. The name is shown through
 * the tv_vote_selected string if the user picked this option. setOptionVote must run before
 * refresh, because refresh reads the stored option.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.vote.VoteOption;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class VoteResultOptionView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private VoteOption voteOption;
    private TextView tv_name;//选项名
    private TextView tv_result;//选项结果
    private MySeekBar sb_compross;//进度条
    private TextView tv_progress;//百分比
    private int count;//总票数

    public VoteResultOptionView(Context context) {
        super(context);
        initView(context);
    }

    public VoteResultOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoteResultOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        LayoutInflater.from(context).inflate(R.layout.view_result_option_vote, this, true);
        findViews();
    }


    private void findViews() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_result = (TextView) findViewById(R.id.tv_result);
        sb_compross = (MySeekBar) findViewById(R.id.sb_compross);
        tv_progress = (TextView) findViewById(R.id.tv_progress);

        setListener();
    }


    /**
     * count is the total number of votes in the poll and serves as the denominator for both the
     * percent and the bar.
     */
    public void setOptionVote(VoteOption option, int count) {
        this.voteOption = option;
        this.count = count;
        initData();
    }

    private void initData() {
        if (voteOption.isSelected()) {
            tv_name.setText(getContext().getResources().getString(R.string.tv_vote_selected, voteOption.getContent()));
        } else {
            tv_name.setText(voteOption.getContent());
        }
        tv_result.setText(voteOption.getVoteCount() + "票");
        if (count == 0) {
            count = 1;//防止除数为0
        }
        // The bar's max is count * 100 so that refresh can pass voteCount * 100 at full length;
        // with count 8 the max is 800.
        sb_compross.setMax(count * 100);//最大
        sb_compross.setSecondaryProgress(0);//重置第二进度条
        // Example: 3 of 8 votes gives 37.50, shown as (37.50%). A total of 0 was raised to 1 above
        // before dividing.
        double present = (double) voteOption.getVoteCount() / count * 100;//百分比
        tv_progress.setText("(" + String.format("%.2f", present) + "%)");
    }

    /**
     * 刷新进度动画
     */
    public void refresh(float i) {
        // i runs from 0 to 1. With 3 votes of 8, the bar reaches 150 of 800 at i = 0.5 and 300 of
        // 800 at i = 1, matching 37.5%.
        sb_compross.setSecondaryProgress((int) (voteOption.getVoteCount()*i * 100));
    }


    private void setListener() {

    }

}
