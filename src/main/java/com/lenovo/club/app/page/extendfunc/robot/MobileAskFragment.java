package com.lenovo.club.app.page.extendfunc.robot;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.robot.MobileAskConstract;
import com.lenovo.club.app.core.robot.MobileAskHistoryConstract;
import com.lenovo.club.app.core.robot.impl.MobileAskActionImpl;
import com.lenovo.club.app.core.robot.impl.MobileAskHistoryActionImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.robot.HistoryList;
import com.lenovo.club.robot.Question;

import de.greenrobot.event.EventBus;

/**
 * 提问: a chat with the service robot. Earlier questions and answers are loaded first; a question
 * typed and sent (or handed over in an Ask event) is shown at once and its answer appended when it
 * comes.
 */
public class MobileAskFragment extends BaseFragment implements MobileAskConstract.MobileAskView,
        MobileAskHistoryConstract.MobileAskHistoryListView {

    private ListView mListView;
    private EditText mEtQuestion;
    private QuestionsAdapter mAdapter;
    private MobileAskConstract.MobileAskAction mAskAction;
    private MobileAskHistoryConstract.MobileAskHistoryListAction mHistoryAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mListView = new ListView(inflater.getContext());
        mListView.setDivider(null);
        mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(inflater.getContext());
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        mEtQuestion = new EditText(inflater.getContext());
        mEtQuestion.setSingleLine(true);
        mEtQuestion.setImeOptions(EditorInfo.IME_ACTION_SEND);
        inputRow.addView(mEtQuestion, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView send = new ImageView(inflater.getContext());
        send.setImageResource(R.drawable.iv_mobile_ask_send);
        inputRow.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTyped();
            }
        });
        mEtQuestion.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendTyped();
                    return true;
                }
                return false;
            }
        });
        initView(root);
        initData();
        return root;
    }

    @Override
    public void initView(View view) {
        mAdapter = new QuestionsAdapter();
        mListView.setAdapter(mAdapter);
        mAskAction = new MobileAskActionImpl(this);
        mHistoryAction = new MobileAskHistoryActionImpl(this);
    }

    @Override
    public void initData() {
        mHistoryAction.mobileList(System.currentTimeMillis(), 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** A question handed over from elsewhere in the app. */
    public void onEventMainThread(Ask ask) {
        ask(ask.getQuestion());
    }

    private void sendTyped() {
        String text = mEtQuestion.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mEtQuestion.setText("");
        ask(text);
    }

    private void ask(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Question question = new Question();
        question.setType(QuestionsAdapter.ASK_TYPE);
        question.setContent(text);
        question.setTime(System.currentTimeMillis());
        mAdapter.addItem(question);
        mAskAction.ask(text);
    }

    @Override
    public void showAnswer(Question object) {
        if (object != null && mAdapter != null) {
            mAdapter.addItem(object);
        }
    }

    @Override
    public void showAskHistoryList(HistoryList object) {
        if (object != null && object.getList() != null && mAdapter != null) {
            // Earlier conversation goes above what is shown.
            for (int i = object.getList().size() - 1; i >= 0; i--) {
                mAdapter.addItem(0, object.getList().get(i));
            }
        }
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    @Override
    public void showLoadFailMsg(ClubError error, int tag) {
        if (error != null) {
            AppContext.showToast(error.getErrorMessage());
        }
    }
}
