package com.lenovo.club.app.page.article.postdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.recycleradapterv2.AbsRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.article.Article;
import com.lenovo.club.reply.Reply;

import java.util.ArrayList;

/**
 * 种草详情页的回复列表：每一行与帖子详情的回复行相同（由 LenovoReplyAdapter 绑定），
 * 回复、点赞、举报、删除通过 OnReplyItem 交给页面处理。
 */
public class SeedDetailAdapter extends AbsRecyclerAdapter<Reply> {

    public interface OnReplyItem extends LenovoReplyAdapter.OnReplyItem {
    }

    private final LenovoReplyAdapter mRowAdapter;
    private Article mArticle;
    private ViewGroup mParent;

    public SeedDetailAdapter(Context context, OnReplyItem onReplyItem) {
        super(context);
        mRowAdapter = new LenovoReplyAdapter(onReplyItem);
    }

    public void setArticle(Article article) {
        mArticle = article;
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateActualViewHolder(ViewGroup parent, int viewType) {
        mParent = parent;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cell_reply, null);
        // 与 LenovoReplyAdapter 的行一样打上 ViewHolder，绑定时复用这一行
        view.setTag(new LenovoReplyAdapter.ViewHolder(view));
        return SuperViewHolder.create(view);
    }

    @Override
    protected void onBindActualViewHolder(RecyclerView.ViewHolder holder, int position) {
        Reply reply = mDatas.get(position);
        // 行内判断楼主需要回复所属的帖子
        if (reply.getArticle() == null) {
            reply.setArticle(mArticle);
        }
        mRowAdapter.setData(new ArrayList<>(mDatas));
        mRowAdapter.getRealView(position, holder.itemView, mParent);
    }

    @Override
    protected int getActualViewType(int position) {
        return 0;
    }

    /**
     * 点赞结果回来后，更新同一条回复的点赞状态和数量
     */
    public void notifyChangeAfterPraiseAction(Reply reply) {
        if (reply == null) return;
        for (Reply item : mDatas) {
            if (item.getId() == reply.getId()) {
                item.setLiked(reply.isLiked());
                item.setLikeCount(reply.getLikeCount());
                notifyDataSetChanged();
                break;
            }
        }
    }
}
