/*
 * Base view holder for the invite feed rows. It caches child views by id in a SparseArray, so each
 * id is looked up in the item view only once per holder. The text, click and background setters
 * all build on that cache. Subclasses supply bindData to fill the row from a ProductV2 list.
 */
package com.lenovo.club.app.page.share.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.home.ProductV2;

import java.util.List;

public abstract class BaseInviteFeedHolder extends RecyclerView.ViewHolder {

    public static final int MODE_0      = 0;
    public static final int MODE_1      = 1;
    public static final int MODE_10000  = 10000;

    //替代findViewById方法
    private SparseArray<View> mViews;
    private View mConvertView;

    public BaseInviteFeedHolder(View itemView) {
        super(itemView);
        this.mConvertView = itemView;
        mViews  = new SparseArray<>();
    }

    /**
     * The cache is checked first; on a miss the view is searched and stored. A null result is
     * stored too, so a later call for that id searches again. The cast is unchecked, so a wrong
     * type fails where the caller uses the view.
     */
    public <T extends View> T getView(int viewId){

        View view   = mViews.get(viewId);
        if (null == view){

            view = mConvertView.findViewById(viewId);
            mViews.put(viewId,view);
        }

        return (T)view;
    }

    public View getConvertView(){
        return mConvertView;
    }

    public void setText(int viewId,String value){
        ((TextView) getView(viewId)).setText(value);
    }

    /**
     * This goes to TextView.setText(int), which takes the value as a string resource id, not as a
     * number to print.
     */
    public void setText(int viewId,int value){
        ((TextView) getView(viewId)).setText(value);
    }

    public void setOnClickListener(int viewId,View.OnClickListener onClickListener){
        getView(viewId).setOnClickListener(onClickListener);
    }

    public void setBgRes(int viewId,int resId){
        getView(viewId).setBackgroundResource(resId);
    }

    public void setBgColor(int viewId,int colorResId){
        getView(viewId).setBackgroundColor(ContextCompat.getColor(mConvertView.getContext(), colorResId));
    }

    public abstract void bindData(List<ProductV2> datas, int position);
}
