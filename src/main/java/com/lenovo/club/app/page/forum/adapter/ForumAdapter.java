/*
 * Feeds a sectioned list with pinned headers from a Forums object. Each entry of getForums() is a
 * section whose header shows its name, and each section's own getForums() supplies the Forum rows.
 * Until data is set, every count is zero, so the view methods, which read mFroum without a null
 * check, are not reached. setData swaps the whole tree and asks the list to redraw.
 */
package com.lenovo.club.app.page.forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.widget.pinnedlist.SectionedBaseAdapter;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.forums.Forums;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 论坛版块适配器
 */
public class ForumAdapter extends SectionedBaseAdapter {

	private Context mContext;

	/**
	 * Null until it is passed to the constructor or to setData.
	 */
	private Forums mFroum;

	public ForumAdapter(Context context) {
		this.mContext = context;
	}

	public ForumAdapter(Context context, Forums froum) {
		super();
		this.mContext = context;
		this.mFroum = froum;
	}

	public void setData(Forums froum) {
		this.mFroum = froum;
		notifyDataSetChanged();
	}

	@Override
	public Forum getItem(int section, int position) {
		if (mFroum == null) {
			return null;
		}
		return mFroum.getForums().get(section).getForums().get(position);
	}

	@Override
	public long getItemId(int section, int position) {
		// The id is the position within a section, so rows in different sections share ids; the id
		// is 0 when there is no data.
		return mFroum == null ? 0 : position;
	}

	@Override
	public int getSectionCount() {
		return mFroum == null ? 0 : mFroum.getForums().size();
	}

	@Override
	public int getCountForSection(int section) {
		return mFroum == null ? 0 : mFroum.getForums().get(section).getForums().size();
	}

	@Override
	public View getItemView(int section, int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.forum_item_view, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The divider under a section's last row is hidden. With 3 rows, position 2 gets
		// INVISIBLE, and recycled views are set back to VISIBLE for the other rows.
		if(position==getCountForSection(section) -1) {
			holder.line.setVisibility(View.INVISIBLE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}

		Forum forum = mFroum.getForums().get(section).getForums().get(position);
		holder.name.setText(forum.getName());
		holder.articleCount.setText(forum.getArticleCount() + "");
		holder.desc.setText(forum.getDes());

		// ImageUtils builds the icon path from the forum's app icon value, which is turned into a
		// string first.
		ImageLoaderUtils.displayLocalImage(ImageUtils.getImagePath(0,forum.getAppIcon() + "", ImageUtils.ImageSize.PICTURE0),holder.icon,R.drawable.club_iv_forum_default);
		return convertView;
	}

	@Override
	public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
		LinearLayout layout = null;
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = (LinearLayout) inflator.inflate(R.layout.forum_header_item, null);
		} else {
			layout = (LinearLayout) convertView;
		}
		// Headers are made non-clickable on every bind, recycled ones included.
		layout.setClickable(false);

		TextView textView = (TextView) layout.findViewById(R.id.textItem);
		textView.setText(mFroum.getForums().get(section).getName());

		return layout;
	}

	static class ViewHolder {
		public ImageView icon;
		public TextView name;
		public TextView articleCount;
		public TextView desc;
		public View line;

		public ViewHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.ivForumIcon);
			name = (TextView) view.findViewById(R.id.tvForumName);
			articleCount = (TextView) view.findViewById(R.id.tvArticleCount);
			desc = (TextView) view.findViewById(R.id.tvForumDesc);
			line =  view.findViewById(R.id.line);
		}
	}

}
