package play.club.gallery.control;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import play.club.gallery.model.SelectionSpec;
import play.club.gallery.utils.BundleUtils;

/**
 * The pictures picked in this picker session. selectedCount() is how many the caller already
 * holds, maxCount() how many more may be picked, count() how many are picked now; listeners hear
 * of each change.
 */
public class SelectedUriCollection {

    private static final String STATE_SELECTION = BundleUtils.buildKey(SelectedUriCollection.class, "STATE_SELECTION");

    private final Context mContext;
    private final ArrayList<Uri> mUris = new ArrayList<>();
    private SelectionSpec mSpec;
    private OnSelectionChange mOnSelectionChange;

    public SelectedUriCollection(Context context) {
        mContext = context;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            List<Uri> saved = savedInstanceState.getParcelableArrayList(STATE_SELECTION);
            if (saved != null) {
                mUris.clear();
                mUris.addAll(saved);
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(STATE_SELECTION, mUris);
    }

    public void prepareSelectionSpec(SelectionSpec spec) {
        mSpec = spec;
    }

    /** Pictures shown as picked at the start; null for none. */
    public void setDefaultSelection(List<Uri> uris) {
        if (uris != null && mUris.isEmpty()) {
            mUris.addAll(uris);
        }
    }

    public void setOnSelectionChange(OnSelectionChange onSelectionChange) {
        mOnSelectionChange = onSelectionChange;
    }

    /** Adds the picture unless it is picked already or the limit is reached. */
    public boolean add(Uri uri) {
        if (uri == null || mUris.contains(uri)) {
            return false;
        }
        if (isSingleChoose()) {
            mUris.clear();
        } else if (isCountOver()) {
            return false;
        }
        mUris.add(uri);
        notifyChange();
        return true;
    }

    public boolean remove(Uri uri) {
        boolean removed = mUris.remove(uri);
        if (removed) {
            notifyChange();
        }
        return removed;
    }

    public boolean isSelected(Uri uri) {
        return mUris.contains(uri);
    }

    public List<Uri> asList() {
        return mUris;
    }

    public boolean isEmpty() {
        return mUris.isEmpty();
    }

    /** Pictures picked now. */
    public int count() {
        return mUris.size();
    }

    /** Pictures the caller already holds. */
    public int selectedCount() {
        return mSpec == null ? 0 : mSpec.getSelectedCount();
    }

    /** Pictures that may be picked now. */
    public int maxCount() {
        return mSpec == null ? 0 : mSpec.getMaxSelectable();
    }

    public boolean isCountOver() {
        return count() >= maxCount();
    }

    public boolean isSingleChoose() {
        return mSpec != null && mSpec.isSingleChoose();
    }

    private void notifyChange() {
        if (mOnSelectionChange != null) {
            mOnSelectionChange.onChange(maxCount(), count());
        }
    }

    public interface OnSelectionChange {
        void onChange(int maxCountChange, int selectCountChange);
    }
}
