/*
 * Places a dialog window next to an anchor view like a dropdown, then tries to keep it inside the
 * visible display frame. showAsDropDown takes the width and height already set on the window,
 * shifts the y offset, and passes both to findDropDownPosition, which fills in x, y, size and
 * gravity before the attributes are written back and the dialog shown. Placement runs in two
 * passes. First the dialog goes below the anchor, is moved above it if it does not fit, and is
 * otherwise clamped into the frame. If either axis still fails, the anchor may scroll into view
 * and the fit runs again, this time allowing a resize when mClipToScreen is set. The flags
 * mOverlapAnchor, mClipToScreen, mClippingEnabled and mAllowScrollingAnchorParent shape every
 * step, and three scratch arrays are reused across calls.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;

public class CustomPositionDialog extends CommonDialog {
    protected final String TAG = "CustomPositionDialog";
    private boolean mIsDropdown;
    private boolean mOverlapAnchor;
    private int mGravity = Gravity.NO_GRAVITY;
    private boolean mClippingEnabled = true;
    private boolean mAllowScrollingAnchorParent = false;
    private boolean mClipToScreen;

    public CustomPositionDialog(Context context) {
        this(context, R.style.AwakenDialog);
    }

    public CustomPositionDialog(Context context, int themeResId) {
        super(context ,themeResId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike a plain CommonDialog setup, this dialog closes on back or an outside tap, like a
        // dropdown menu.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        showAsDropDown(anchor, xOffset, yOffset, Gravity.START | Gravity.TOP);
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset, int gravity) {
        // A call while the dialog is showing is ignored, so to move it the dialog must be
        // dismissed first.
        if (isShowing()) {
            return;
        }

        mIsDropdown = true;

        // Takes the inherited contentPadding and the status bar height off the requested offset;
        // e.g. offset 0, padding 20 and a 72 px bar give -92.
        yOffset = yOffset - contentPadding - getStatusBarHeight(anchor.getContext());
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();

        // These are whatever the window attributes hold at this point; findDropDownPosition turns
        // MATCH_PARENT into the display-frame size.
        final int widthSpec = windowParams.width;
        final int heightSpec = windowParams.height;

        findDropDownPosition(anchor, windowParams, xOffset, yOffset, widthSpec,
                heightSpec, gravity, mAllowScrollingAnchorParent);

        getWindow().setAttributes(windowParams);
        show();
    }

    public void setOverlapAnchor(boolean mOverlapAnchor) {
        this.mOverlapAnchor = mOverlapAnchor;
    }

    public boolean getOverlapAnchor() {
        return mOverlapAnchor;
    }

    public boolean isClippingEnabled() {
        return mClippingEnabled;
    }

    public void setClippingEnabled(boolean enabled) {
        mClippingEnabled = enabled;
    }

    public void setClipToScreenEnabled(boolean enabled) {
        mClipToScreen = enabled;
    }

    protected final void setDropDown(boolean enabled) {
        mIsDropdown = enabled;
    }

    void setAllowScrollingAnchorParent(boolean enabled) {
        mAllowScrollingAnchorParent = enabled;
    }

    protected final boolean getAllowScrollingAnchorParent() {
        return mAllowScrollingAnchorParent;
    }

    /**
     * Falls back to START|TOP when no gravity is set, and adds DISPLAY_CLIP_VERTICAL for a
     * dropdown when either clipping flag is on.
     */
    private int computeGravity() {
        int gravity = mGravity;
        if (gravity == Gravity.NO_GRAVITY) {
            gravity = Gravity.START | Gravity.TOP;
        }

        if (mIsDropdown && (mClipToScreen || mClippingEnabled)) {
            gravity = gravity | Gravity.DISPLAY_CLIP_VERTICAL;
        }

        return gravity;
    }

    /**
     * Reads the platform "status_bar_height" dimension; if the identifier is not found,
     * getIdentifier returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
     */
    private int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen",
                "android");
        return res.getDimensionPixelSize(resourceId);
    }

    /**
     * Writes position, size and gravity into outParams. Returns true when the final y lies above
     * the anchor's own position, that is, when the dialog ended up placed above the anchor.
     */
    protected final boolean findDropDownPosition(View anchor,
                                                 WindowManager.LayoutParams outParams, int xOffset, int yOffset,
                                                 int widthMeasureSpec, int heightMeasureSpec, int gravity,
                                                 boolean allowScroll) {
        int anchorHeight = anchor.getHeight();
        int anchorWidth = anchor.getWidth();
        // With overlap on, the dialog's top lines up with the anchor's top instead of its bottom.
        if (mOverlapAnchor) {
            yOffset -= anchorHeight;
        }
        final int[] appScreenLocation = mTmpAppLocation;
        View appRootView = getAppRootView(anchor);
        appRootView.getLocationOnScreen(appScreenLocation);

        Logger.debug(TAG, "appScreenLocation --> " + appScreenLocation[1]);

        final int[] screenLocation = mTmpScreenLocation;
        anchor.getLocationOnScreen(screenLocation);
        Logger.debug(TAG, "anchor screen Y --> " + screenLocation[1]);
        final int[] drawingLocation = mTmpDrawingLocation;

        // Converts the anchor position into coordinates relative to its root view. E.g. anchor
        // (40, 900) and root (0, 0) give (40, 900), and with anchor height 120 and yOffset -92 the
        // default y is 928.
        drawingLocation[0] = screenLocation[0] - appScreenLocation[0];
        drawingLocation[1] = screenLocation[1] - appScreenLocation[1];

        outParams.x = drawingLocation[0] + xOffset;
        outParams.y = drawingLocation[1] + anchorHeight + yOffset;

        Logger.debug(TAG, "anchor drawingLocation Y --> " + outParams.y);

        final Rect displayFrame = new Rect();
        appRootView.getWindowVisibleDisplayFrame(displayFrame);

        final int measuredWidth = widthMeasureSpec;
        final int measuredHeight = heightMeasureSpec;
        final int viewWidth =  measuredWidth == ViewGroup.LayoutParams.MATCH_PARENT ?
                displayFrame.right - displayFrame.left : measuredWidth;
        final int viewHeight = measuredHeight == ViewGroup.LayoutParams.MATCH_PARENT ?
                displayFrame.bottom - displayFrame.top : measuredHeight;

        outParams.gravity = computeGravity();
        outParams.width = viewWidth;
        outParams.height = viewHeight;

        final int hgrav = Gravity.getAbsoluteGravity(gravity,
                anchor.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        // Right gravity moves the dialog left by the width difference, e.g. a 600 px dialog on a
        // 200 px anchor moves 400 px.
        if (hgrav == Gravity.RIGHT) {
            // Flip the location to align the right sides of the dialog and
            // anchor instead of left.
            outParams.x -= viewWidth - anchorWidth;
        }

        // The first pass never resizes; it only tells whether the default or flipped spot fits.
        boolean fitsVertical = tryFitVertical(outParams, yOffset, viewHeight,
                anchorHeight, drawingLocation[1], screenLocation[1],
                displayFrame.top, displayFrame.bottom, false);
        Logger.debug(TAG, "fitsVertical --> " + fitsVertical);
        boolean fitsHorizontal = tryFitHorizontal(outParams, xOffset,
                viewWidth, anchorWidth, drawingLocation[0], screenLocation[0],
                displayFrame.left, displayFrame.right, false);
        Logger.debug(TAG, "fitsHorizontal --> " + fitsHorizontal);

        // The second pass below is run only for failures, and its results change outParams without
        // feeding the return value directly.
        if (!fitsVertical || !fitsHorizontal) {
            final int scrollX = anchor.getScrollX();
            final int scrollY = anchor.getScrollY();
            // The rectangle is in the anchor's own scrolled coordinates and spans the dialog plus
            // the anchor height, so a scrolling parent can bring both into view.
            final Rect r = new Rect(scrollX, scrollY, scrollX
                    + viewWidth + xOffset, scrollY + viewHeight + anchorHeight
                    + yOffset);

            // Scrolling happens only when mAllowScrollingAnchorParent is set, which it is not by
            // default.
            if (allowScroll && anchor.requestRectangleOnScreen(r, true)) {
                // Re-run layout logic using the updated location.
                anchor.getLocationOnScreen(screenLocation);

                drawingLocation[0] = screenLocation[0] - appScreenLocation[0];
                drawingLocation[1] = screenLocation[1] - appScreenLocation[1];

                outParams.x = drawingLocation[0] + xOffset;
                outParams.y = drawingLocation[1] + anchorHeight + yOffset;

                if (hgrav == Gravity.RIGHT) {
                    // Flip the location to align the right sides of the dialog
                    // and anchor instead of left.
                    outParams.x -= viewWidth - anchorWidth;
                }

            }

            // Try to fit the dialog both vertically and horizontally, relaxing the
            // over-anchor constraint if necessary.
            tryFitVertical(outParams, yOffset, viewHeight, anchorHeight,
                    drawingLocation[1], screenLocation[1], displayFrame.top,
                    displayFrame.bottom, mClipToScreen);
            tryFitHorizontal(outParams, xOffset, viewWidth, anchorWidth,
                    drawingLocation[0], screenLocation[0], displayFrame.left,
                    displayFrame.right, mClipToScreen);
        }

        Logger.debug(TAG, "dialog offset Y --> " + outParams.y);
        // Because drawingLocation may have been refreshed after scrolling, this compares against
        // the anchor's latest position.
        return outParams.y < drawingLocation[1];
    }

    private boolean tryFitVertical(WindowManager.LayoutParams outParams,
                                   int yOffset, int viewHeight, int anchorHeight, int drawingLocationY,
                                   int screenLocationY, int displayFrameTop, int displayFrameBottom,
                                   boolean allowResize) {
        // dy is the dialog top in screen coordinates. E.g. y 1020 with no root offset and a 600 px
        // dialog against a frame bottom of 2200 leaves 1180 px, so it fits.
        final int dy = outParams.y + (screenLocationY - drawingLocationY);
        if (dy >= 0 && viewHeight <= displayFrameBottom - dy) {
            // The dialog fits fully onscreen at the default location, so
            // leave it where it is.
            return true;
        }

        // The offset used when placing above; the space counted above the anchor is its screen
        // top plus that offset, minus the frame top; anchor at 900, offset -88, top 72 gives 740.
        final int aboveOffset = mOverlapAnchor ? yOffset + anchorHeight : yOffset;
        if (viewHeight <= screenLocationY + aboveOffset - displayFrameTop) {
            // The dialog will fit into the space above the anchor, so given
            // that it will be more visible, place it there.
            // Align the bottom edge of the dialog with the top edge of anchor
            outParams.y = drawingLocationY - viewHeight + aboveOffset;

            Logger.debug(TAG, "tryFitVertical Y --> " + outParams.y);
            return true;
        }

        // Otherwise clamp the dialog into the display frame.
        return positionInDisplayVertical(outParams, viewHeight,
                drawingLocationY, screenLocationY, displayFrameTop,
                displayFrameBottom, allowResize);
    }

    /**
     * Works in screen coordinates by adding the root offset, shifting the dialog up until its
     * bottom is inside the frame, then pinning its top to the frame top. It shrinks the height
     * only when resizing is allowed and the dialog is taller than the frame, and otherwise reports
     * a failure before converting y back. E.g. screen y 1900, height 600 and bottom 2200 move it
     * up 300 to 1600.
     */
    private boolean positionInDisplayVertical(WindowManager.LayoutParams outParams,
                                              int viewHeight, int drawingLocationY, int screenLocationY,
                                              int displayFrameTop, int displayFrameBottom, boolean allowResize) {
        // Assume we got what we asked for, which is the best case.
        boolean fitsVertical = true;

        // Offset by the effective y position of the anchor.
        final int yAdjusted = screenLocationY - drawingLocationY;
        outParams.y += yAdjusted;
        // Resets the height to the requested value, undoing any resize made by an earlier pass.
        outParams.height = viewHeight;

        // Move the dialog up so that its bottom stays inside the display frame.
        final int viewBottom = outParams.y + viewHeight;

        if (viewBottom > displayFrameBottom) {
            outParams.y -= viewBottom - displayFrameBottom;
        }

        if (outParams.y < displayFrameTop) {
            outParams.y = displayFrameTop;

            final int availableHeight = displayFrameBottom - displayFrameTop;
            if (allowResize && viewHeight > availableHeight) {
                outParams.height = availableHeight;
            } else {
                fitsVertical = false;
            }
        }

        outParams.y -= yAdjusted;

        Logger.debug(TAG, "positionInDisplayVertical Y --> " + outParams.y);
        return fitsVertical;
    }

    /**
     * Unlike the vertical case, there is no flip to the other side of the anchor; a dialog that
     * does not fit is clamped straight into the frame.
     */
    private boolean tryFitHorizontal(WindowManager.LayoutParams outParams,
                                     int xOffset, int viewWidth, int anchorWidth, int drawingLocationX,
                                     int screenLocationX, int displayFrameLeft, int displayFrameRight,
                                     boolean allowResize) {
        final int dx = outParams.x + (screenLocationX - drawingLocationX);
        if (dx >= 0 && viewWidth <= displayFrameRight - dx) {
            // The dialog fits fully onscreen at the default location, so
            // leave it where it is.
            return true;
        } else
            return positionInDisplayHorizontal(outParams, viewWidth,
                    drawingLocationX, screenLocationX, displayFrameLeft,
                    displayFrameRight, allowResize);
    }

    /**
     * Mirrors positionInDisplayVertical along x, except that width is left unchanged unless a
     * resize is needed.
     */
    private boolean positionInDisplayHorizontal(
            WindowManager.LayoutParams outParams, int viewWidth,
            int drawingLocationX, int screenLocationX, int displayFrameLeft,
            int displayFrameRight, boolean allowResize) {
        boolean fitsHorizontal = true;

        // Offset by the effective x position of the anchor.
        final int xAdjusted = screenLocationX - drawingLocationX;
        outParams.x += xAdjusted;

        // Move the dialog left so that its right edge stays inside the display frame.
        final int viewRight = outParams.x + viewWidth;
        if (viewRight > displayFrameRight) {
            outParams.x -= viewRight - displayFrameRight;
        }

        if (outParams.x < displayFrameLeft) {
            outParams.x = displayFrameLeft;

            final int availableWidth = displayFrameRight - displayFrameLeft;
            if (allowResize && viewWidth > availableWidth) {
                outParams.width = availableWidth;
            } else {
                fitsHorizontal = false;
            }
        }

        outParams.x -= xAdjusted;

        return fitsHorizontal;
    }

    /**
     * Positions are measured against the top view of the anchor's window.
     */
    private View getAppRootView(View anchor) {
        return anchor.getRootView();
    }

    /**
     * Scratch buffers for getLocationOnScreen, reused on each placement so no new arrays are
     * allocated per call.
     */
    private final int[] mTmpAppLocation = new int[2];
    private final int[] mTmpScreenLocation = new int[2];
    private final int[] mTmpDrawingLocation = new int[2];
}
