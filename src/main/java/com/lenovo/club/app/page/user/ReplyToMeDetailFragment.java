/*
 * Shows one reply addressed to the user: the subject of the article it belongs to, when it was
 * created and its text. The Reply is read once in onCreate from the hosting activity's intent.
 * onCreateView later inflates the layout, binds the views and fills them from that object, so the
 * reply must be in the intent before the fragment is created.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.reply.Reply;

public class ReplyToMeDetailFragment extends BaseFragment {

    public static String PARAMS_KEY_OBJECT = "PARAMS_KEY_OBJECT_";
    private Reply reply;

    @InjectView(R.id.tv_reply_to_me_title)
    TextView replyToMeTitle;
    @InjectView(R.id.tv_reply_to_me_time)
    TextView replyToMeTime;
    @InjectView(R.id.tv_reply_to_me_content)
    TextView replyToMeContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity must put a bundle extra under BUNDLE_KEY_ARGS that holds a
        // serialized Reply under PARAMS_KEY_OBJECT; the cast assumes the stored object is a Reply.
        reply = (Reply) getActivity().getIntent()
                .getBundleExtra("BUNDLE_KEY_ARGS")
                .getSerializable(PARAMS_KEY_OBJECT);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_reply_to_me_detail, container, false);
        // Binding has to come before initView, which writes straight into the injected text views.
        ButterKnife.inject(this, root);
        initView(root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void initView(View view) {
        // The subject is HTML-unescaped before display, while the reply content below is set as it
        // is.
        replyToMeTitle.setText(HTMLUtil.htmlUnEscapeOnceWithoutDBC(reply.getArticle().getSubject()));
        replyToMeTime.setText(StringUtils.getDateString3(reply.getCreateAt()));
        replyToMeContent.setText(reply.getContent());
    }
}
