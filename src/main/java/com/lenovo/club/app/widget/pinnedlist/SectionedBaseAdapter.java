/*
 * Flattens sections into one list for a ListView-style adapter: each section takes one header row
 * followed by its items, so a section of n items occupies n + 1 positions. The final getCount,
 * getItem, getItemId and getView overrides turn a flat position into a section and an in-section
 * position through getSectionForPosition and getPositionInSectionForPosition. They then call the
 * abstract per-section methods that subclasses implement. Headers and items report different view
 * types, so a recycled convertView is only passed to the kind of method that created it. Both
 * mapping methods rescan the sections from the start on every call.
 */
package com.lenovo.club.app.widget.pinnedlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 分组列表的 adapter：每组一行组头，后面跟该组的各项。列表位置与 (组, 组内位置) 在这里互相换算
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public final int getCount() {
        int count = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            // The + 1 counts the section's header row; sections of 2 and 0 items give 3 + 1 = 4
            // positions.
            count += getCountForSection(i) + 1;
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSectionForPosition(position);
        // A header position has no item, so null is returned for it.
        return inSection < 0 ? null : getItem(section, inSection);
    }

    @Override
    public final long getItemId(int position) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSectionForPosition(position);
        // Header rows use their section index as id.
        return inSection < 0 ? section : getItemId(section, inSection);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSectionForPosition(position);
        return inSection < 0 ? getSectionHeaderView(section, convertView, parent)
                : getItemView(section, inSection, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two type constants, since getItemViewType values have to be below this
        // count.
        return 2;
    }

    /**
     * 列表位置所在的组
     */
    public final int getSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            if (position < end) {
                return i;
            }
            start = end;
        }
        // Positions past the end fall back to the last section, or 0 when there are no sections.
        return Math.max(0, getSectionCount() - 1);
    }

    /**
     * 列表位置在组内的位置，组头返回 -1
     */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            if (position < end) {
                // Subtracting 1 skips the header: with sections of 2 and 3 items, position 4 lies
                // in section 1 (start 3, end 7) and maps to 4 - 3 - 1 = 0, while position 3 maps
                // to -1, the header.
                return position - start - 1;
            }
            start = end;
        }
        // Out-of-range positions are reported as -1, so isSectionHeader treats them as headers.
        return -1;
    }

    public final boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) < 0;
    }
}
