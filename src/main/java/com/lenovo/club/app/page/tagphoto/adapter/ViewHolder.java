/*
 * RecyclerView row holder with an image, a like count text and a content layout, bound by
 * ButterKnife in the constructor, plus the row's own list of Tag objects.
 */
package com.lenovo.club.app.page.tagphoto.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lenovo.club.app.R;
import com.lenovo.club.camera.Tag;

import java.util.ArrayList;
import java.util.List;

class ViewHolder extends RecyclerView.ViewHolder {
    @InjectView(R.id.ivImage)
    ImageView mIvImage;
    @InjectView(R.id.tvLikeCount)
    TextView mTvLikeCount;
    @InjectView(R.id.rl_content)
    RelativeLayout mRlContent;
    private List<Tag> tagList = new ArrayList<>();

    ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    /**
     * Returns the holder's own list, not a copy.
     */
    public List<Tag> getTagList() {
        return tagList;
    }


    /**
     * Copies into the existing list, so passing getTagList() itself clears the list and leaves it
     * empty.
     */
    public void setTagList(List<Tag> infos) {
        tagList.clear();
        tagList.addAll(infos);
    }
}
