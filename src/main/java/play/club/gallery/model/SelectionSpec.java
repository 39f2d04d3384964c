/*
 * Carries the picker's settings, set by the caller and read by the picker, and can be passed
 * through an Intent as a Parcel, its load engine included.
 */
package play.club.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

import play.club.gallery.engine.GlideEngine;
import play.club.gallery.engine.LoadEngine;

/**
 * What the gallery picker may select: how many pictures (maxSelectable), how many the caller
 * already holds (selectedCount), whether the camera entry shows, whether picks are numbered.
 */
public class SelectionSpec implements Parcelable {

    /**
     * Defaults to 9; a value of 1 switches the picker to single choice.
     */
    private int maxSelectable = 9;
    private int selectedCount;
    private boolean enableCamera;
    private boolean countable;
    private LoadEngine engine;

    public SelectionSpec() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; each boolean travels as one
     * byte, where non-zero means true.
     */
    protected SelectionSpec(Parcel in) {
        maxSelectable = in.readInt();
        selectedCount = in.readInt();
        enableCamera = in.readByte() != 0;
        countable = in.readByte() != 0;
        // The engine may be null when none was set; LoadEngine's class loader is used to find its
        // class.
        engine = in.readParcelable(LoadEngine.class.getClassLoader());
    }

    public int getMaxSelectable() {
        return maxSelectable;
    }

    public void setMaxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public void setEnableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
    }

    public boolean isCountable() {
        return countable;
    }

    public void setCountable(boolean countable) {
        this.countable = countable;
    }

    public LoadEngine getEngine() {
        // Without a set engine, each call makes a new GlideEngine. It isn't stored, so the spec
        // still parcels a null engine.
        return engine != null ? engine : new GlideEngine();
    }

    public void setEngine(LoadEngine engine) {
        this.engine = engine;
    }

    /** One picture at most. */
    public boolean isSingleChoose() {
        // Only exactly 1 counts as single choice; a max of 0 or a negative max does not.
        return maxSelectable == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxSelectable);
        dest.writeInt(selectedCount);
        dest.writeByte((byte) (enableCamera ? 1 : 0));
        dest.writeByte((byte) (countable ? 1 : 0));
        dest.writeParcelable(engine, flags);
    }

    public static final Creator<SelectionSpec> CREATOR = new Creator<SelectionSpec>() {
        @Override
        public SelectionSpec createFromParcel(Parcel source) {
            return new SelectionSpec(source);
        }

        @Override
        public SelectionSpec[] newArray(int size) {
            return new SelectionSpec[size];
        }
    };
}
