/* Stand-in for me.samlss.broccoli.PlaceholderParameter (placeholder library, not served): a view and the drawable shown over it while loading. */
package me.samlss.broccoli;

import android.graphics.drawable.Drawable;
import android.view.View;

public class PlaceholderParameter {
    final View view;
    final Drawable drawable;

    private PlaceholderParameter(Builder builder) {
        view = builder.view;
        drawable = builder.drawable;
    }

    public static class Builder {
        private View view;
        private Drawable drawable;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public PlaceholderParameter build() {
            return new PlaceholderParameter(this);
        }
    }
}
