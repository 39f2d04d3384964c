package com.lenovo.club.app.page.lenovosay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.Constants;
import com.lenovo.club.app.core.lenovosay.SayAddCommentContract;
import com.lenovo.club.app.core.lenovosay.impl.SayAddCommentPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.lenovosay.SayDetail;
import com.lenovo.club.lenovosay.SayReply;

/**
 * 想说详情页底部的评论输入框：发送后评论列表刷新并关闭。表情由详情页通过 getReplyEditView 输入。
 */
public class SayReplyDialogFragment extends DialogFragment implements SayAddCommentContract.View, View.OnClickListener {

    private static final String KEY_SAY_ID = "KEY_SAY_ID";

    private EditText mReplyContentEt;
    private TextView mSendTv;
    private SayDetail mSayDetail;
    private String mSayId;
    private SayAddCommentPresenterImpl mPresenter;

    public static SayReplyDialogFragment newInstance(String sayId) {
        SayReplyDialogFragment fragment = new SayReplyDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SAY_ID, sayId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSayDetail(SayDetail sayDetail) {
        mSayDetail = sayDetail;
    }

    public EditText getReplyEditView() {
        return mReplyContentEt;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reply, container);
        mReplyContentEt = view.findViewById(R.id.et_fast_reply_content);
        mSendTv = view.findViewById(R.id.tv_fst_reply_send);
        // 想说评论只发文字
        view.findViewById(R.id.iv_fst_reply_pic).setVisibility(View.GONE);
        view.findViewById(R.id.iv_fst_reply_emoji).setVisibility(View.GONE);
        view.findViewById(R.id.fl_fst_reply_emoji).setVisibility(View.GONE);
        mSendTv.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSayId = getArguments() != null ? getArguments().getString(KEY_SAY_ID) : null;
        if (TextUtils.isEmpty(mSayId) && mSayDetail != null) {
            mSayId = String.valueOf(mSayDetail.getId());
        }
        mPresenter = new SayAddCommentPresenterImpl();
        mPresenter.attachView(this);
        setSendClickable(false);
        mReplyContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setSendClickable(editable.toString().trim().length() > 0);
            }
        });
        mReplyContentEt.requestFocus();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    private void setSendClickable(boolean isSend) {
        mSendTv.setSelected(!isSend);
        mSendTv.setClickable(isSend);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_fst_reply_send) {
            String content = mReplyContentEt.getText().toString().trim();
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(mSayId)) {
                setSendClickable(false);
                mPresenter.addComment(mSayId, content, null);
            }
        }
    }

    @Override
    public void addCommentSuccess(SayReply sayReply) {
        if (getContext() == null) {
            return;
        }
        mReplyContentEt.getText().clear();
        LocalBroadcastManager.getInstance(getContext())
                .sendBroadcast(new Intent(Constants.INTENT_ACTION_SAY_COMMENT_REFRESH));
        dismissAllowingStateLoss();
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    @Override
    public void showError(ClubError error, int errorCode) {
        if (mSendTv != null) {
            setSendClickable(mReplyContentEt.getText().toString().trim().length() > 0);
        }
        if (error != null && !TextUtils.isEmpty(error.getErrorMessage())) {
            AppContext.showToast(error.getErrorMessage());
        }
    }
}
