/*
 * Groups the device's images by folder bucket into albums and lists them in a ListView, with an
 * album of all images first. loadAlbums runs the media store query on a worker thread and posts
 * the result to the main thread. That posted step replaces mAlbums, clamps the current index,
 * redraws the list and calls onReset. onCreate must run before loadAlbums because it supplies the
 * context, listener and spec. onDestroy drops pending posts and the listener.
 */
package play.club.gallery.control;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import play.club.gallery.R;
import play.club.gallery.model.Album;
import play.club.gallery.model.SelectionSpec;
import play.club.gallery.utils.BundleUtils;

/**
 * The picture folders of the device, listed (with "all pictures" first) in the given ListView.
 * Picking one tells the listener (onSelect); once the folders are loaded, or restored, the
 * listener is told which one is current (onReset).
 */
public class AlbumCollection {

    private static final String STATE_CURRENT_SELECTION = BundleUtils.buildKey(AlbumCollection.class, "STATE_CURRENT_SELECTION");

    private Context mContext;
    private OnDirectorySelectListener mListener;
    private SelectionSpec mSpec;
    private final List<Album> mAlbums = new ArrayList<>();
    private final AlbumAdapter mAdapter = new AlbumAdapter();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Index into mAlbums of the checked row; it is restored before loading and clamped once the
     * albums arrive.
     */
    private int mCurrentSelection;
    /**
     * Written on the main thread in onDestroy and read in the posted runnable; being volatile, the
     * check sees the latest value.
     */
    private volatile boolean mDestroyed;

    public void onCreate(Context context, OnDirectorySelectListener listener, SelectionSpec spec, ListView listView) {
        mContext = context;
        mListener = listener;
        mSpec = spec;
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The checked row is updated before the listener is told, so the list shows the
                // new album at once.
                mCurrentSelection = position;
                mAdapter.notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onSelect(mAlbums.get(position));
                }
            }
        });
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_SELECTION, mCurrentSelection);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCurrentSelection = savedInstanceState.getInt(STATE_CURRENT_SELECTION);
        }
    }

    public void onDestroy() {
        mDestroyed = true;
        // Drops a result already posted but not yet run; the mDestroyed check covers one posted
        // after this.
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
    }

    /** Reads the folders off the main thread. */
    public void loadAlbums() {
        // The worker thread holds only the application context, not the one passed to onCreate.
        final Context context = mContext.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Album> albums = queryAlbums(context);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDestroyed) {
                            return;
                        }
                        mAlbums.clear();
                        mAlbums.addAll(albums);
                        // A restored index past the end, e.g. 5 with only 3 albums, falls back to
                        // 0, the all-images album.
                        if (mCurrentSelection >= mAlbums.size()) {
                            mCurrentSelection = 0;
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mListener != null && !mAlbums.isEmpty()) {
                            mListener.onReset(mAlbums.get(mCurrentSelection));
                        }
                    }
                });
            }
        }, "gallery-albums").start();
    }

    private static List<Album> queryAlbums(Context context) {
        // LinkedHashMaps keep buckets in the order first met, which with newest-first rows is the
        // order of each bucket's newest image.
        Map<String, long[]> buckets = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        long allCover = -1;
        int allCount = 0;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String bucketId = cursor.getString(1);
                // The first row is the newest image overall, so it becomes the cover of the
                // all-images album.
                if (allCover < 0) {
                    allCover = id;
                }
                allCount++;
                // Rows (id 9, A), (8, B), (7, A) give: all = cover 9, count 3; A = cover 9, count
                // 2; B = cover 8, count 1.
                long[] bucket = buckets.get(bucketId);
                if (bucket == null) {
                    // {cover id, count}: the newest picture is the cover.
                    buckets.put(bucketId, new long[]{id, 1});
                    names.put(bucketId, cursor.getString(2));
                } else {
                    bucket[1]++;
                }
            }
        } catch (SecurityException e) {
            // Without permission the albums are built from the rows read so far, possibly just an
            // empty all-images album.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        List<Album> albums = new ArrayList<>();
        // The all-images album always comes first; with no images its cover id stays -1 and its
        // count 0.
        albums.add(new Album(Album.ALBUM_ID_ALL, allCover, null, allCount));
        for (Map.Entry<String, long[]> e : buckets.entrySet()) {
            albums.add(new Album(e.getKey(), e.getValue()[0], names.get(e.getKey()), (int) e.getValue()[1]));
        }
        return albums;
    }

    private class AlbumAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mAlbums.size();
        }

        @Override
        public Album getItem(int position) {
            return mAlbums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photopick_list_item, parent, false);
            }
            Album album = getItem(position);
            ((TextView) convertView.findViewById(R.id.foldName)).setText(album.getDisplayName(parent.getContext()));
            ((TextView) convertView.findViewById(R.id.photoCount)).setText(String.valueOf(album.getCount()));
            ImageView cover = convertView.findViewById(R.id.thumbnail);
            // With a count of 0 or no spec yet, the cover is cleared so that a reused row doesn't
            // show another album's image.
            if (album.getCount() > 0 && mSpec != null) {
                mSpec.getEngine().displayImage(album.buildCoverUri(), cover);
            } else {
                cover.setImageDrawable(null);
            }
            // Only the current album's row shows its check mark.
            convertView.findViewById(R.id.check).setVisibility(position == mCurrentSelection ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }

    public interface OnDirectorySelectListener {
        void onSelect(Album album);

        void onReset(Album currentAlbum);
    }
}
