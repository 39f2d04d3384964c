/*
 * An AlertDialog whose content is a message line and a progress view. setMessage and
 * setProgressVisiable store their values, so they may be called before the dialog is shown, and
 * onCreate applies the stored values once the views exist.
 */
package play.club.clubtag.base.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import play.club.clubtag.R;

/**
 * 进度框：DialogHelper 显示的转圈加文字提示
 */
public class GenericProgressDialog extends AlertDialog {

    private TextView mMessageView;
    private View mProgressView;
    private CharSequence mMessage;
    private boolean mProgressVisible = true;

    public GenericProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be inflated and handed to setView before super.onCreate, which builds the
        // dialog layout around them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_progress_dialog, null);
        mMessageView = view.findViewById(R.id.message);
        mProgressView = view.findViewById(android.R.id.progress);
        setView(view);
        super.onCreate(savedInstanceState);
        setMessage(mMessage);
        setProgressVisiable(mProgressVisible);
    }

    @Override
    public void setMessage(CharSequence message) {
        mMessage = message;
        if (mMessageView != null) {
            mMessageView.setText(message);
            // A null or empty message hides the text line instead of leaving a blank gap.
            mMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }

    public void setProgressVisiable(boolean visible) {
        mProgressVisible = visible;
        if (mProgressView != null) {
            mProgressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
