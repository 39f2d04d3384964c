/*
 * Stand-in for me.samlss.broccoli.Broccoli (placeholder library, not served): while shown, each
 * placeholder view gets the placeholder drawable as its background (a grey block by default) and a
 * TextView's text is made transparent; removeAllPlaceholders puts back what the views had and keeps
 * the placeholders, so a later show() shows them again.
 */
package me.samlss.broccoli;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

public class Broccoli {
    private static final int DEFAULT_COLOR = Color.parseColor("#DDDDDD");

    private final Map<View, PlaceholderParameter> placeholders = new LinkedHashMap<>();
    private final Map<View, Saved> saved = new LinkedHashMap<>();

    private static final class Saved {
        Drawable background;
        ColorStateList textColors;
        ColorStateList hintColors;
    }

    public Broccoli addPlaceholder(PlaceholderParameter parameter) {
        if (parameter != null && parameter.view != null) {
            placeholders.put(parameter.view, parameter);
        }
        return this;
    }

    public Broccoli addPlaceholders(PlaceholderParameter... parameters) {
        if (parameters != null) {
            for (PlaceholderParameter parameter : parameters) {
                addPlaceholder(parameter);
            }
        }
        return this;
    }

    public Broccoli addPlaceholders(View... views) {
        if (views != null) {
            for (View view : views) {
                addPlaceholder(new PlaceholderParameter.Builder().setView(view).build());
            }
        }
        return this;
    }

    public void show() {
        for (PlaceholderParameter parameter : placeholders.values()) {
            View view = parameter.view;
            if (!saved.containsKey(view)) {
                Saved s = new Saved();
                s.background = view.getBackground();
                if (view instanceof TextView) {
                    s.textColors = ((TextView) view).getTextColors();
                    s.hintColors = ((TextView) view).getHintTextColors();
                }
                saved.put(view, s);
            }
            Drawable drawable = parameter.drawable != null ? parameter.drawable : new ColorDrawable(DEFAULT_COLOR);
            view.setBackground(drawable);
            drawable.setVisible(true, true);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.TRANSPARENT);
                ((TextView) view).setHintTextColor(Color.TRANSPARENT);
            }
        }
    }

    public void removeAllPlaceholders() {
        for (Map.Entry<View, Saved> entry : saved.entrySet()) {
            View view = entry.getKey();
            Saved s = entry.getValue();
            Drawable current = view.getBackground();
            if (current != null) {
                current.setVisible(false, false);
            }
            view.setBackground(s.background);
            if (view instanceof TextView && s.textColors != null) {
                ((TextView) view).setTextColor(s.textColors);
                ((TextView) view).setHintTextColor(s.hintColors);
            }
        }
        saved.clear();
    }
}
