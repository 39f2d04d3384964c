/*
 * Pages reply-list fragments for an article detail screen. Index 0 is always the main detail
 * fragment, PC or mobile, built by the nested Holder. Later indices are extra reply pages appended
 * by add. The main fragment's class is matched by name, so notifyDataSetChanged keeps it in place
 * and destroyItem never destroys it, while every other page is dropped and rebuilt. The remaining
 * public methods forward actions to the fragment at index 0.
 */
package com.lenovo.club.app.page.article.postdetail.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lenovo.club.app.page.article.postdetail.BaseDetailReplyListFragment;
import com.lenovo.club.app.page.article.postdetail.MobileDetailReplyFragment;
import com.lenovo.club.app.page.article.postdetail.PcDetailReplyFragment;
import com.lenovo.club.app.page.article.postdetail.ReplyListFragment;
import com.lenovo.club.app.page.article.postdetail.helper.FlipPagerListener;
import com.lenovo.club.app.page.article.postdetail.helper.OnResponseListener;
import com.lenovo.club.article.Article;
import com.lenovo.club.gift.PresenterUsers;

import java.util.ArrayList;
import java.util.List;

public class DetailFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * The constructor replaces this list with the caller's own list object, so the adapter and
     * Holder share one list.
     */
    private List<ReplyListFragment> fragments = new ArrayList<>();

    public DetailFragmentAdapter(FragmentManager fm, List<ReplyListFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Exact class-name equality: a subclass of either detail type is treated like an ordinary
        // reply page.
        if (object.getClass().getName().equals(PcDetailReplyFragment.class.getName()) || object.getClass().getName().equals(MobileDetailReplyFragment.class.getName())) {
            return super.getItemPosition(object);
        }
        // POSITION_NONE makes the pager discard and re-request this page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detail fragments are never removed here, so their state survives while the user pages
        // away.
        if (object.getClass().getName().equals(PcDetailReplyFragment.class.getName()) || object.getClass().getName().equals(MobileDetailReplyFragment.class.getName())) {
            //不处理
        } else {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Appends pages 2 to pageNum after the existing entries. With pageNum 4, the loop runs for i =
     * 1 to 3 and creates pages 2, 3 and 4. A pageNum of 1 or less adds nothing but still notifies
     * the pager.
     */
    public void add(Article article, int pageNum, boolean isAuthor, FlipPagerListener listener) {
        List<ReplyListFragment> fragmentList = new ArrayList<>();
        for (int i = 1; i < pageNum; i++) {
            ReplyListFragment fragment = new ReplyListFragment();
            Bundle bundle = new Bundle();
            // Uses the same argument keys that Holder.init uses for page 1.
            bundle.putInt("REPLAY_PAGE", i + 1);
            bundle.putSerializable("ARTICLE", article);
            fragment.setArguments(bundle);
            fragment.setAuthor(isAuthor);
            fragment.setFlipPagerListener(listener);
            fragmentList.add(fragment);
        }
        fragments.addAll(fragmentList);
        notifyDataSetChanged();
    }

    public void removeMoreReplay() {
        // Index 0 is read before the size check, so the list must not be empty. Only the main
        // fragment is kept.
        ReplyListFragment fragmentMain = fragments.get(0);
        if (fragments.size() > 1) {
            fragments.clear();
            fragments.add(fragmentMain);
            notifyDataSetChanged();
        }
    }

    /**
     * Acts only when the first page is a BaseDetailReplyListFragment. It sets the author filter,
     * marks the change as coming from a click, and reloads with true.
     */
    public void requestAuthor(boolean isAuthor) {
        ReplyListFragment fragment = fragments.get(0);
        if (fragment instanceof BaseDetailReplyListFragment) {
            BaseDetailReplyListFragment replyFragment = (BaseDetailReplyListFragment) fragment;
            replyFragment.setAuthor(isAuthor);
            replyFragment.setClickAuthor(true);
            replyFragment.requestData(true);
        }
    }

    /**
     * Only PC detail fragments get the article for their praise view; a mobile first page ignores
     * the call.
     */
    public void refreshDetailed(Article article) {
        ReplyListFragment fragment = fragments.get(0);
        if (fragment instanceof PcDetailReplyFragment) {
            PcDetailReplyFragment pcDetailReplyFragment = (PcDetailReplyFragment) fragment;
            pcDetailReplyFragment.refreshPraiseView(article);
        }
    }

    /**
     * Like refreshDetailed, this does nothing unless the first page is a PcDetailReplyFragment.
     */
    public void setPraiseBtn(boolean isPraised) {
        ReplyListFragment fragment = fragments.get(0);
        if (fragment instanceof PcDetailReplyFragment) {
            PcDetailReplyFragment pcDetailReplyFragment = (PcDetailReplyFragment) fragment;
            pcDetailReplyFragment.setPraiseBtn(isPraised);
        }
    }

    /**
     * 刷新打赏列表
     */
    public void refreshDetailed(PresenterUsers presenterUsers) {
        ReplyListFragment fragment = fragments.get(0);
        if (fragment instanceof PcDetailReplyFragment) {
            PcDetailReplyFragment pcDetailReplyFragment = (PcDetailReplyFragment) fragment;
            //增加打赏用户
            pcDetailReplyFragment.refreshRewardView(presenterUsers);
        }
    }

    /**
     * Builder for the first page: call init, then set, to get an adapter over the collected
     * fragments.
     */
    public static class Holder {
        private final List<ReplyListFragment> fragments = new ArrayList<>();
        public static final int TYPE_PC = 0;
        public static final int TYPE_MOBILE = 1;
        private FragmentManager manager;

        public Holder(FragmentManager fm) {
            this.manager = fm;
        }

        /**
         * TYPE_PC and TYPE_MOBILE both build a first-page fragment with REPLAY_PAGE set to 1, the
         * article, and both listeners.
         */
        public Holder init(int type, Article article, FlipPagerListener flipPagerListener, OnResponseListener changePageListener) {
            ReplyListFragment fragment = null;
            Bundle bundle = new Bundle();
            switch (type) {
                case TYPE_PC:
                    fragment = new PcDetailReplyFragment();
                    bundle.putInt("REPLAY_PAGE", 1);
                    bundle.putSerializable("ARTICLE", article);
                    fragment.setArguments(bundle);
                    fragment.setFlipPagerListener(flipPagerListener);
                    ((BaseDetailReplyListFragment) fragment).setChangePageListener(changePageListener);
                    break;
                case TYPE_MOBILE:
                    fragment = new MobileDetailReplyFragment();
                    bundle.putInt("REPLAY_PAGE", 1);
                    bundle.putSerializable("ARTICLE", article);
                    fragment.setArguments(bundle);
                    fragment.setFlipPagerListener(flipPagerListener);
                    ((BaseDetailReplyListFragment) fragment).setChangePageListener(changePageListener);
                    break;
                default:
                    break;
            }
            // Each call appends, so the first init call supplies index 0, which the adapter's
            // forwarding methods treat as the detail fragment.
            fragments.add(fragment);
            return this;
        }

        /**
         * The adapter receives this Holder's own list, so fragments added through init afterwards
         * also appear in it.
         */
        public DetailFragmentAdapter set() {
            return new DetailFragmentAdapter(manager, fragments);
        }

    }
}
