/*
 * Backs a photo-picker grid with a media Cursor. newView inflates a grid cell and attaches a
 * ViewHolder that wires the thumbnail and check views to the shared SelectedUriCollection.
 * bindView then reads the current row as a Picture and hands it to that cell.
 */
package com.lenovo.club.app.page.publish.photoselect.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.publish.photoselect.widget.CustomGridViewItemRelativeLayout;

import play.club.gallery.control.SelectedUriCollection;
import play.club.gallery.model.Picture;

public class NoCameraPictureAdapter extends CursorAdapter {
    private ViewHolder viewHolder;
    LayoutInflater mInflater;
    SelectedUriCollection mCollection;
    public NoCameraPictureAdapter(Context context, Cursor c , SelectedUriCollection collection) {
        // FLAG_REGISTER_CONTENT_OBSERVER makes the adapter observe the cursor, so the grid can
        // refresh when the underlying content changes.
        super(context, c, FLAG_REGISTER_CONTENT_OBSERVER);
        mInflater = LayoutInflater.from(context);
        mCollection = collection;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_grid_photopick_gridlist, parent, false);
        viewHolder = new ViewHolder(view, mCollection);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The holder comes from the tag set in the ViewHolder constructor, so every view bound
        // here must have been created by newView.
        viewHolder = (ViewHolder) view.getTag();
        Picture picture = Picture.valueOf(cursor);
        viewHolder.itemView.setItem(picture);
    }

    /**
     * The layout's root must be a CustomGridViewItemRelativeLayout, because the constructor casts
     * the inflated view to that type.
     */
    static class ViewHolder {
        CustomGridViewItemRelativeLayout itemView;
        public ViewHolder(View view, SelectedUriCollection collection) {
            itemView = (CustomGridViewItemRelativeLayout) view;
            itemView.setImageView((ImageView) view.findViewById(R.id.thumbnail), (ImageView) view.findViewById(R.id.check), collection);
            view.setTag(this);
        }
    }
}
