/*
 * A FrameLayout that inflates a title-and-content layout and shows one LogoutTextInfo entry in it,
 * hiding each text view whose string is empty.
 */
package com.lenovo.club.app.page.user;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.club.app.R;
import com.lenovo.club.user.LogoutTextInfo;

public class NullifyAccountItemView extends FrameLayout {
    private TextView mTitle;
    private TextView mContent;

    public NullifyAccountItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NullifyAccountItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NullifyAccountItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors call this, so mTitle and mContent are always bound before setData.
     */
    private void init(Context context) {
        inflate(context, R.layout.nullify_account_item_layout,this);
        mTitle = findViewById(R.id.nullify_account_item_title);
        mContent = findViewById(R.id.nullify_account_item_content);
    }

    /**
     * A null info leaves the view unchanged. Each call sets visibility again, so a reused view
     * shows the current entry, and GONE keeps an empty field from taking space.
     */
    public void setData(LogoutTextInfo info){
        if(info != null){
            String title = info.getTitle();
            String desc = info.getDesc();
            if(TextUtils.isEmpty(title)){
                mTitle.setVisibility(GONE);
            }else{
                mTitle.setVisibility(VISIBLE);
                mTitle.setText(info.getTitle());
            }
            if(TextUtils.isEmpty(desc)){
                mContent.setVisibility(GONE);
            }else{
                mContent.setVisibility(VISIBLE);
                mContent.setText(info.getDesc());
            }
        }
    }
}
