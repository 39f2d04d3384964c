/*
 * Shows a tappable image-and-label action that switches between an add style and an upload style,
 * or hides, and tells its listener which style was active when tapped. type records the style last
 * applied and is the value a click reports. Once source is TYPE_ALL_HIDE, every style and reset
 * call returns at once. setSource resets the view before storing the new source, so that reset
 * follows the previous source.
 */
package com.lenovo.club.app.page.shopcart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PrivateAModuleActionView extends FrameLayout implements View.OnClickListener {

    public static final int TYPE_HIDE = 0;
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_UPLOAD = 2;
    // a source of this value leaves the view untouched
    public static final int TYPE_ALL_HIDE = -1;

    /**
     * The value a click reports, always one of the TYPE_ constants.
     */
    private int type = TYPE_HIDE;
    private int source = 0;

    private ImageView mAction;
    private TextView mDesc;

    private OnActionClickListener listener;

    public PrivateAModuleActionView(Context context) {
        super(context);
        init(context);
    }

    public PrivateAModuleActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating without a parent drops the root's layout attributes, and addView then gives it
        // FrameLayout's default params.
        View root = View.inflate(context, R.layout.private_a_action_layout, null);
        addView(root);
        initView(root);
    }

    private void initView(View view) {
        mAction = (ImageView) view.findViewById(R.id.action_img);
        mDesc = (TextView) view.findViewById(R.id.action_desc);
        view.findViewById(R.id.action_layout).setOnClickListener(this);
    }

    public void setDefaultStyle() {
        if (source == TYPE_ALL_HIDE) {
            return;
        }
        type = TYPE_DEFAULT;
        if (getVisibility() == View.GONE) {
            setVisibility(View.VISIBLE);
        }
        mAction.setImageResource(R.drawable.private_a_action_add_img);
        mDesc.setText(getResources().getString(R.string.private_a_action_add));
    }

    public void setUploadStyle() {
        if (source == TYPE_ALL_HIDE) {
            return;
        }
        type = TYPE_UPLOAD;
        if (getVisibility() == View.GONE) {
            setVisibility(View.VISIBLE);
        }
        mAction.setImageResource(R.drawable.private_a_action_upload_img);
        mDesc.setText(getResources().getString(R.string.private_a_action_upload));
    }

    /**
     * setDefaultStyle overwrites the TYPE_HIDE just set, so after this call type is TYPE_DEFAULT
     * and the view is hidden with the add image and text already in place.
     */
    public void resetAndDismiss() {
        if (source == TYPE_ALL_HIDE) {
            return;
        }
        type = TYPE_HIDE;
        setDefaultStyle();
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the action layout has this listener, so any other id just falls through to
        // tracking.
        switch (v.getId()) {
            case R.id.action_layout:
                if (this.listener != null) {
                    this.listener.onActionClick(type);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Order matters because the reset runs under the old source. Switching away from TYPE_ALL_HIDE
     * skips the reset. Switching to TYPE_ALL_HIDE from any other source leaves the view hidden and
     * ignoring later style calls.
     */
    public void setSource(int source) {
        resetAndDismiss();
        this.source = source;
    }

    public interface OnActionClickListener {
        void onActionClick(int type);
    }
}
