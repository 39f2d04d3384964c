package play.club.photopreview.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView of the photo preview; tells its delegate whenever its picture changes.
 */
public class ClubImageView extends AppCompatImageView {

    private Delegate mDelegate;

    public ClubImageView(Context context) {
        this(context, null);
    }

    public ClubImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClubImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mDelegate != null) {
            mDelegate.onDrawableChanged(drawable);
        }
    }

    public interface Delegate {
        void onDrawableChanged(Drawable drawable);
    }
}
