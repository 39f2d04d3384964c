/*
 * Renders one signin task as a row: a custom FrameLayout inflates its own row layout once at
 * construction. setData then fills the count tag, description, reward text, cost button and
 * progress bar from a SigninTask. The cost button's state depends on whether the user joined the
 * task and whether the row is marked as already received. A joined, unfinished task shows a count
 * and a percentage bar, a finished one is greyed out, and a task not yet joined shows its point
 * cost. Taps on the cost button are passed to an OnSignTaskClickListenr and logged for analytics.
 */
package com.lenovo.club.app.page.article.signin;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.general.signin.SigninTask;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SigninTaskLayout extends FrameLayout {
    private Context mContext;
    private TextView taskTag;
    private TextView taskDesc;
    private TextView taskGift;
    private TextView taskCost;
    private ProgressBar mPb;

    public SigninTaskLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SigninTaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SigninTaskLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * All three constructors end here, so the child views exist before setData can be called.
     */
    private void initView(Context context) {
        mContext = context;
        // Inflating with this as root attaches the row layout as a child, which is why
        // findViewById on this view finds the ids below.
        inflate(mContext, R.layout.item_siginin_task_list, this);
        taskTag = (TextView) findViewById(R.id.sign_task_tag);
        taskDesc = (TextView) findViewById(R.id.sign_task_desc);
        taskGift = (TextView) findViewById(R.id.sign_task_gift);
        taskCost = (TextView) findViewById(R.id.sign_task_cost);
        mPb = (ProgressBar) findViewById(R.id.sign_task_pb);
    }

    public void setData(final SigninTask task, boolean isReceive, final OnSignTaskClickListenr listenr) {
        if (null != task) {
            final long id = task.getId();
            int totalSigninCount = task.getTotalSigninCount();
            String tag = task.getContent();
            int joinPoint = task.getJoinPoint();
            boolean isJoined = task.isJoined();
            int currentSigninCount = task.getCurrentSigninCount();

            // A task with no required signin count is hidden rather than drawn with a zero count.
            // A null task is hidden the same way.
            if (totalSigninCount > 0) {
                taskTag.setText(String.valueOf(totalSigninCount));
                String desc = String.format(mContext.getResources().getString(R.string.signtask_item_desc), totalSigninCount);
                taskDesc.setText(desc);
                taskGift.setText(TextUtils.isEmpty(tag) ? "" : tag);

                // The listener is installed first and removed again below for the finished and
                // already-received cases, so only those paths leave the button inert.
                taskCost.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listenr.signTaskClick(task);
                        //统计领取任务
                        ClubMonitor.getMonitorInstance().eventAction("collectSignTask", EventType.COLLECTION,String.valueOf(id),true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                String costStr = "";
                int progress = 0;
                if (isJoined) {
                    if (currentSigninCount < totalSigninCount) {
                        costStr = String.format(mContext.getResources().getString(R.string.signtask_item_costing), currentSigninCount, totalSigninCount);
                        // Computed in double before truncating, so 3 of 7 signins gives 3 / 7 *
                        // 100 = 42.86 and a progress of 42. The branch guarantees current is below
                        // total, so the value stays under 100.
                        progress = (int) ((double) currentSigninCount / (double) totalSigninCount * 100);
                        mPb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.sign_task_cost_bg));
                        taskCost.setTextColor(0xffffffff);
                    } else {
                        mPb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.sign_task_cost_bg_gry));
                        taskCost.setTextColor(mContext.getResources().getColor(R.color.text_default_color));
                        // A completed task can no longer be claimed, so its click handler is
                        // dropped.
                        taskCost.setOnClickListener(null);
                        costStr = "已完成";
                    }
                } else {
                    // Not joined but already received: the button is greyed and disabled like a
                    // finished task, yet still shows the point cost text.
                    if (isReceive) {
                        mPb.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.sign_task_cost_bg_gry));
                        taskCost.setTextColor(mContext.getResources().getColor(R.color.text_default_color));
                        taskCost.setOnClickListener(null);
                    }
                    costStr = String.format(mContext.getResources().getString(R.string.signtask_item_cost), joinPoint);
                }
                taskCost.setText(costStr);
                // Progress stays 0 unless the task is joined and unfinished.
                mPb.setProgress(progress);
            } else {
                SigninTaskLayout.this.setVisibility(GONE);
            }
        } else {
            SigninTaskLayout.this.setVisibility(GONE);
        }
    }

    public interface OnSignTaskClickListenr {
        void signTaskClick(SigninTask task);
    }
}
