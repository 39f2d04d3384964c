package play.club.clubtag.transferimage.style.view.photoview;

/**
 * Package-private, so only types in this package can implement or receive rotation callbacks.
 */
interface OnRotateListener {

    /**
     * callback for rotation.
     *
     * @param rotationDegrees Current rotation degrees
     * @param focusX focus x position
     * @param focusY focus y position
     */
    void onRotate(float rotationDegrees, float focusX, float focusY);

}
