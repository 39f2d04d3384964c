/*
 * Presents a sign-in challenge task or a sign-in note in a dialog whose views are inflated in
 * onCreate. Both setData overloads call show first, which lets the dialog create its content so
 * the view fields are set before they are written. For a task, the joined flag chooses between a
 * read-only summary and a confirm button. The confirm button hands the task id and join points to
 * the caller's listener. A task with an empty name is shown and then immediately dismissed.
 */
package com.lenovo.club.app.page.article.signin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.general.signin.SiginNote;
import com.lenovo.club.general.signin.SigninTask;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SignChallengeDialog extends Dialog {


    private TextView mBtnOk;
    private TextView mTvDesc;
    private TextView mTvTips;
    private TextView mTvGift, mTvMsg;
    private Context mContext;

    public SignChallengeDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_signtask, null);
        setContentView(view);
        initView(view);
    }

    private void initView(View view) {
        mBtnOk = view.findViewById(R.id.dialog_signtask_commit);
        mTvDesc = view.findViewById(R.id.dialog_signtask_desc);
        mTvTips = view.findViewById(R.id.dialog_signtask_tip);
        mTvGift = view.findViewById(R.id.dialog_signtask_gift);
        mTvMsg = view.findViewById(R.id.dialog_signtask_msg);
    }

    /**
     * Each call installs a new click listener that captures this task's id, points and joined
     * flag, replacing any listener from an earlier call.
     */
    public void setData(SigninTask task, OnDialogConfirmClickListener listener) {
        show();
        long id = task.getId();
        String name = task.getContent();
        boolean joined = task.isJoined();
        int point = task.getJoinPoint();
        String desc = task.getExtInfo();
        int signinCount = task.getTotalSigninCount();
        if (!TextUtils.isEmpty(name)) {
            mTvGift.setText(name);
            // Joined: the description uses the joined string with the total sign-in count and the
            // tips are hidden. The button is GONE when extra info is shown, but INVISIBLE
            // otherwise, so it still holds its space in the layout.
            if (joined) {
                mTvDesc.setText(String.format(mContext.getResources().getString(R.string.signtask_dialog_desc_joined), signinCount));
                mTvTips.setVisibility(View.GONE);
                mTvMsg.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(desc)) {
                    mTvMsg.setVisibility(View.VISIBLE);
                    mBtnOk.setVisibility(View.GONE);
                    mTvMsg.setText(desc);
                } else {
                    mTvMsg.setVisibility(View.GONE);
                    mBtnOk.setVisibility(View.INVISIBLE);
                }
            } else {
                // Not joined: the tips and the confirm button are shown, and the message appears
                // only when the extra info is non-empty.
                mTvDesc.setText(String.format(mContext.getResources().getString(R.string.signtask_dialog_desc), signinCount));
                mTvTips.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(desc)) {
                    mTvMsg.setVisibility(View.VISIBLE);
                    mTvMsg.setText(desc);
                } else {
                    mTvMsg.setVisibility(View.GONE);
                }
                mBtnOk.setVisibility(View.VISIBLE);
                mBtnOk.setText("确认");
                mBtnOk.setTextColor(getContext().getResources().getColor(R.color.white));
                mBtnOk.setBackgroundResource(R.color.theme_color);
            }
            mBtnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (joined) {
                        dismiss();
                    } else {
                        // Confirm does not dismiss the dialog here, so closing after joining is
                        // left to the listener. Nothing happens when listener is null.
                        if (listener != null)
                            listener.dialogConfirmClick(id, point);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // An empty name leaves nothing to show, so the dialog that was just shown is closed
            // again.
            dismiss();
        }
    }

    /**
     * 签到页显示
     * @param note
     */
    public void setData(SiginNote note) {
        show();
        String name = note.getContent();
        int signinCount = note.getSigninDays();
        // Null content is shown as empty text. The count comes from signinDays and uses the joined
        // description, and the button is made INVISIBLE so no action is offered while its space is
        // kept.
        if (name == null) {
            name = "";
        }
        mTvGift.setText(name);
        mTvDesc.setText(String.format(mContext.getResources().getString(R.string.signtask_dialog_desc_joined), signinCount));
        mTvTips.setVisibility(View.GONE);
        mBtnOk.setVisibility(View.INVISIBLE);
    }

    public interface OnDialogConfirmClickListener {
        void dialogConfirmClick(long signtaskId, int joinPoint);
    }

}
