/*
 * Stand-in for pers.zy.borderlib.drawable.GradientBorderBuilder (gradient border drawable library,
 * not served): collects background and border colours (one colour or a gradient), gradient
 * directions, border width and corner radius, and builds a GradientBorderDrawable.
 * An angle is given in steps of 45 degrees (0 = left to right, 2 = bottom to top, as android:angle / 45).
 */
package pers.zy.borderlib.drawable;

public class GradientBorderBuilder {
    int[] bgColors;
    int bgAngle;
    int[] borderColors;
    int borderAngle;
    float borderWidth;
    float radius;
    GradientBorderDrawable.RadiusType radiusType;

    public GradientBorderBuilder setBgColor(int color) {
        this.bgColors = new int[]{color, color};
        return this;
    }

    public GradientBorderBuilder setBgColors(int[] colors) {
        this.bgColors = colors;
        return this;
    }

    public GradientBorderBuilder setBgAngle(int angle) {
        this.bgAngle = angle;
        return this;
    }

    public GradientBorderBuilder setBorderColor(int color) {
        this.borderColors = new int[]{color, color};
        return this;
    }

    public GradientBorderBuilder setBorderColors(int[] colors) {
        this.borderColors = colors;
        return this;
    }

    public GradientBorderBuilder setBorderAngle(int angle) {
        this.borderAngle = angle;
        return this;
    }

    public GradientBorderBuilder setBorderWidth(float width) {
        this.borderWidth = width;
        return this;
    }

    public GradientBorderBuilder setRadius(float radius) {
        this.radius = radius;
        this.radiusType = null;
        return this;
    }

    public GradientBorderBuilder setRadiusWithRadiusType(float radius, GradientBorderDrawable.RadiusType type) {
        this.radius = radius;
        this.radiusType = type;
        return this;
    }

    public GradientBorderDrawable build() {
        return new GradientBorderDrawable(this);
    }
}
