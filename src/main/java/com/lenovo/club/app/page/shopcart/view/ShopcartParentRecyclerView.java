/*
 * Tracks whether an item action mask is showing. After onShowActionMask sets the flag, the next
 * touch-down anywhere in the list clears it and sends a local dismiss broadcast.
 */
package com.lenovo.club.app.page.shopcart.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.widget.twoRV.ParentRecyclerView;

public class ShopcartParentRecyclerView extends ParentRecyclerView  {

    private boolean mActionMaskVisible;

    public ShopcartParentRecyclerView(Context context) {
        this(context, null);
    }

    public ShopcartParentRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ShopcartParentRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            if(mActionMaskVisible){//dismiss
                mActionMaskVisible = false;
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("intent_action_dismiss_item_action_mask"));
            }
        }
        // The touch is always passed on, so clearing the mask does not consume the gesture.
        return super.dispatchTouchEvent(ev);
    }

    public void onShowActionMask() {
        mActionMaskVisible = true;
    }
}
