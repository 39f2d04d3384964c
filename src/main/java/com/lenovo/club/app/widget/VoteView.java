/*
 * Hosts the vote shown in a post header. setVote sums the option counts into a VoteSelect and puts
 * a fresh VoteSelectView in ll_content, which forwards its submit to the RequestOptionVote
 * callback. After the request, the caller reports back through submitSuccess, which marks the vote
 * voted, bumps the counts and rebuilds the inner view, or through submitFail, which lets the user
 * retry.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.VoteSelect;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.vote.Vote;
import com.lenovo.club.vote.VoteOption;

public class VoteView extends LinearLayout {
    protected String TAG = getClass().getSimpleName();
    private Context context;
    private LinearLayout ll_content;
    private Vote vote;
    private VoteSelectView voteSelectView;
    private RequestOptionVote requestOptionVote;
    private VoteSelect voteSelect;

    public VoteView(Context context) {
        super(context);
        initView(context);
    }

    public VoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.headerview_vote, this, true);
        findViews();
    }

    private void findViews() {
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
    }

    public void setVote(Vote vote, RequestOptionVote requestOptionVote) {
        this.vote = vote;
        this.requestOptionVote = requestOptionVote;
        initVoteView();
    }

    private void initVoteView() {
        int allNum = 0;
        // allNum is the sum of all option counts; for example, counts 3, 5 and 2 give 10, which
        // goes into the VoteSelect.
        for (VoteOption voteOption : vote.optionList) {
            allNum += voteOption.getVoteCount();
        }
        voteSelect = new VoteSelect(vote, allNum);
        addVoteSelectView(voteSelect);
    }


    private void addVoteSelectView(VoteSelect voteSelect) {
        voteSelectView = new VoteSelectView(context);
        voteSelectView.setVote(voteSelect, new VoteSelectView.OnSubmitListener() {
            @Override
            public void onSubmit(VoteSelect vote) {
                if (requestOptionVote != null) {
                    requestOptionVote.requestOptionVote(vote);
                }
            }
        });
        // Removes the previous inner view so only the newest one is shown.
        ll_content.removeAllViews();
        ll_content.addView(voteSelectView);
    }

    /**
     * Rebuilding with isVoted true makes the inner view show results and the voted state row.
     */
    public void submitSuccess(VoteSelect vote) {
        Logger.debug(TAG, "submitSuccess----> ");
        vote.vote.isVoted = true;
        changeOptionView(vote);
        addVoteSelectView(vote);
    }

    public void submitFail() {
        // Needs setVote to have run first, since voteSelectView is created there.
        voteSelectView.submitFailure();
    }

    private void changeOptionView(VoteSelect select) {
        // votes rises by one per participant, while voteNum rises by the number of options chosen,
        // and each selected option gains one. For example, picking 2 options adds 1 to votes and 2
        // to voteNum.
        select.vote.votes ++;
        select.voteNum+=select.selectedNum;
        for (VoteOption voteOption : select.vote.optionList) {
            if (voteOption.isSelected()) {
                voteOption.setVoteCount(voteOption.getVoteCount()+1);
            }
        }
    }

    public interface RequestOptionVote {
        void requestOptionVote(VoteSelect vote);
    }
}
