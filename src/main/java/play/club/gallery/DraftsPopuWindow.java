/*
 * A focusable, full-width popup built from the drafts tips layout. Each of its two buttons first
 * dismisses the popup, then tells the listener set by setOnEventListner, if one is set.
 */
package play.club.gallery;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Bottom popup asking whether to keep the draft of a tagged-photo post when leaving the picker:
 * ok keeps it, cancel drops it.
 */
public class DraftsPopuWindow extends PopupWindow {

    private onBtnEventListner mListener;

    public DraftsPopuWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popu_drafts_tips, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background is set together with outside touches so that a tap outside the
        // popup dismisses it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View content = getContentView();
        content.findViewById(R.id.btn_confirm_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the listener may finish the screen or show
                // other UI without the popup still up.
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmCancle();
                }
            }
        });
        content.findViewById(R.id.btn_confirm_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmOk();
                }
            }
        });
    }

    public void setOnEventListner(onBtnEventListner listener) {
        mListener = listener;
    }

    public interface onBtnEventListner {
        void onConfirmCancle();

        void onConfirmOk();
    }
}
