/*
 * Base FrameLayout for cart sub-item views. Every constructor inflates the subclass's layout into
 * this view and then calls initView. Later, setData stores the entry, the edit flag and the status
 * map, and then either binds the data or hides the view. Subclasses supply the layout id, the view
 * lookup and the binding.
 */
package com.lenovo.club.app.page.shopcart.items.seconditems;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.page.shopcart.items.NewSortedItemWrap;

import java.util.Map;

public abstract class SecondItem extends FrameLayout{

    protected boolean mEdit;
    protected Map<String, Boolean> mStatusMap;
    protected NewSortedItemWrap mData;
    /**
     * Holds the simple name of the runtime subclass, not of SecondItem.
     */
    protected String TAG = getClass().getSimpleName();

    public SecondItem(@NonNull Context context) {
        super(context);
        init();
    }

    public SecondItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SecondItem(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SecondItem(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // This runs inside the superclass constructor, before subclass field initializers. A
        // subclass must not give initializers to fields that initView sets, or those initializers
        // would overwrite the values.
        inflate(getContext(), getLayoutId(), this);
        initView();
    }

    protected abstract int getLayoutId();
    protected abstract void initView();
    protected abstract void bindData();

    /**
     * 其中包含RecyclerView的需要override这个方法，绑定多item使用的view pool
     * @param viewPool
     */
    public void bindRecyclerPool(RecyclerView.RecycledViewPool viewPool){ }

    public void setData(NewSortedItemWrap data, boolean edit, Map<String, Boolean> map){
        mData = data;
        mEdit = edit;
        mStatusMap = map;
        // An unsupported entry is hidden with GONE and bindData is skipped.
        if (data.isSupportType()) {
            bindData();
        }else {
            setVisibility(GONE);
        }
    }


}
