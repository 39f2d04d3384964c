/*
 * Shows the device's images in a grid, newest first, lets the user pick some of them, and returns
 * the picked uris to the caller. The picked list mSelected is the shared state. onCreate seeds it
 * from saved state or from the resume extra, toggle or a camera result changes it, and the
 * adapter's check boxes and the counter display it. commit then hands it back. When the spec
 * enables the camera, the grid's first cell is a camera entry that starts the camera through
 * MediaStoreCompat, and a new photo is added and committed at once.
 */
package play.club.gallery;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import play.club.gallery.model.SelectionSpec;
import play.club.gallery.utils.BundleUtils;
import play.club.gallery.utils.MediaStoreCompat;

/**
 * The gallery picker: the device's pictures, newest first, in a grid (with a camera entry first
 * when the spec asks for it). Tapping a picture picks or drops it, up to the spec's maximum; the
 * commit button hands the picked uris back under {@link #RESULT_URIS}.
 */
public class ImageSelectActivity extends AppCompatActivity {

    /**
     * Extra keys callers use to pass the spec and an earlier selection in, and to read the picked
     * uris out.
     */
    public static final String EXTRA_SELECTION_SPEC = BundleUtils.buildKey(ImageSelectActivity.class, "EXTRA_SELECTION_SPEC");
    public static final String EXTRA_RESUME_LIST = BundleUtils.buildKey(ImageSelectActivity.class, "EXTRA_RESUME_LIST");
    public static final String RESULT_URIS = BundleUtils.buildKey(ImageSelectActivity.class, "RESULT_URIS");
    private static final String STATE_SELECTED = BundleUtils.buildKey(ImageSelectActivity.class, "STATE_SELECTED");
    private static final String STATE_CAPTURE_PHOTO_URI = BundleUtils.buildKey(ImageSelectActivity.class, "STATE_CAPTURE_PHOTO_URI");
    /**
     * Request code that onActivityResult matches to recognise the camera's reply.
     */
    private static final int REQUEST_CODE_CAPTURE = 3;

    private SelectionSpec mSpec;
    /**
     * Picked uris in pick order; as an ArrayList it goes straight into a Bundle or an Intent.
     */
    private final ArrayList<Uri> mSelected = new ArrayList<>();
    private final List<Uri> mPictures = new ArrayList<>();
    private MediaStoreCompat mMediaStoreCompat;
    /**
     * Path of the file the camera was told to write. It is kept in saved state because the
     * activity may be recreated while the camera is open.
     */
    private String mCapturePhotoUriHolder;
    private TextView mCommitCount;
    private View mCommit;
    private PictureAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        // A missing spec falls back to the defaults: up to 9 pictures and no camera entry.
        mSpec = getIntent().getParcelableExtra(EXTRA_SELECTION_SPEC);
        if (mSpec == null) {
            mSpec = new SelectionSpec();
        }
        mMediaStoreCompat = new MediaStoreCompat(this, new Handler(Looper.getMainLooper()));
        // Saved state wins over the resume extra, so a recreated activity keeps the user's latest
        // picks rather than the caller's initial ones.
        List<Uri> resume = savedInstanceState != null
                ? savedInstanceState.<Uri>getParcelableArrayList(STATE_SELECTED)
                : getIntent().<Uri>getParcelableArrayListExtra(EXTRA_RESUME_LIST);
        if (resume != null) {
            mSelected.addAll(resume);
        }
        if (savedInstanceState != null) {
            mCapturePhotoUriHolder = savedInstanceState.getString(STATE_CAPTURE_PHOTO_URI);
        }

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        mCommitCount = findViewById(R.id.commitCount);
        mCommit = findViewById(R.id.commit);
        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        GridView gridView = findViewById(R.id.gridView);
        mAdapter = new PictureAdapter();
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns null only for the camera entry.
                Uri uri = mAdapter.getItem(position);
                if (uri == null) {
                    mCapturePhotoUriHolder = mMediaStoreCompat.invokeCameraCapture(ImageSelectActivity.this, REQUEST_CODE_CAPTURE);
                } else {
                    toggle(uri);
                }
            }
        });
        // updateCount runs after loading and also disables the commit button while nothing is
        // picked.
        loadPictures();
        updateCount();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(STATE_SELECTED, mSelected);
        outState.putString(STATE_CAPTURE_PHOTO_URI, mCapturePhotoUriHolder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK) {
            // The prepared file is preferred when the camera wrote to it; cleanUp then deletes
            // that file only if it was left empty.
            Uri uri = mMediaStoreCompat.getCapturedPhotoUri(data, mCapturePhotoUriHolder);
            mMediaStoreCompat.cleanUp(mCapturePhotoUriHolder);
            // The photo is added only if it is new and under the limit, and in that case the
            // picker returns with it straight away.
            if (uri != null && !mSelected.contains(uri) && mSelected.size() < mSpec.getMaxSelectable()) {
                mSelected.add(uri);
                commit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        mMediaStoreCompat.destroy();
        super.onDestroy();
    }

    private void toggle(Uri uri) {
        // Tapping a picked picture drops it. In single choice a new tap replaces the old pick.
        // Otherwise a tap at the limit does nothing: with max 3 and 3 picked, a fourth tap changes
        // nothing.
        if (mSelected.remove(uri)) {
            // dropped
        } else if (mSpec.isSingleChoose()) {
            mSelected.clear();
            mSelected.add(uri);
        } else if (mSelected.size() < mSpec.getMaxSelectable()) {
            mSelected.add(uri);
        }
        // The whole grid is redrawn so that every check box matches mSelected.
        mAdapter.notifyDataSetChanged();
        updateCount();
    }

    private void updateCount() {
        // Shows picked over max, e.g. "2/9" with two of nine picked.
        mCommitCount.setText(mSelected.size() + "/" + mSpec.getMaxSelectable());
        mCommitCount.setVisibility(mSelected.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        mCommit.setEnabled(!mSelected.isEmpty());
    }

    private void commit() {
        Intent result = new Intent();
        result.putParcelableArrayListExtra(RESULT_URIS, mSelected);
        setResult(RESULT_OK, result);
        finish();
    }

    private void loadPictures() {
        mPictures.clear();
        Cursor cursor = null;
        try {
            // Only _ID is read, newest first, and each id is appended to the images uri to form
            // the item uri. The query runs on the calling (main) thread.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                mPictures.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)));
            }
        } catch (SecurityException e) {
            // Without read permission the grid keeps only the rows read so far, possibly none,
            // instead of crashing.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Grid adapter over mPictures, shifted one place when the camera entry is on.
     */
    private class PictureAdapter extends BaseAdapter {

        private int offset() {
            return mSpec.isEnableCamera() ? 1 : 0;
        }

        @Override
        public int getCount() {
            return mPictures.size() + offset();
        }

        /** The picture at the position; null for the camera entry. */
        @Override
        public Uri getItem(int position) {
            // With the camera on, position 0 gives index -1 and so null, while position 3 gives
            // mPictures[2].
            int index = position - offset();
            return index < 0 ? null : mPictures.get(index);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are reused, so every view state is set below; this keeps a recycled camera
                // cell from keeping a picture's state and the reverse.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photopick_gridlist_item, parent, false);
            }
            ImageView thumbnail = convertView.findViewById(R.id.thumbnail);
            CheckBox check = convertView.findViewById(R.id.check);
            Uri uri = getItem(position);
            if (uri == null) {
                thumbnail.setImageResource(R.drawable.ic_camera);
                check.setVisibility(View.GONE);
            } else {
                mSpec.getEngine().displayImage(uri, thumbnail);
                check.setVisibility(View.VISIBLE);
                check.setChecked(mSelected.contains(uri));
            }
            return convertView;
        }
    }
}
