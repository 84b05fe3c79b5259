/*
 * Bundles the camera info, display and preview size in pixels that the inherited transformPoint
 * reads to map a camera point onto the preview; every field is final and set once here.
 */
package app.imageanalysis;

import android.view.Display;

/**
 * The camera and preview that transformPoint maps a camera point onto.
 */
public final class RotatedPreviewInfo extends PointTransformer {
    public final CameraInfoAdapter cameraInfo;
    public final Display display;
    public final int previewWidth;
    public final int previewHeight;

    public RotatedPreviewInfo(CameraInfoAdapter cameraInfo, Display display, int previewWidth, int previewHeight) {
        this.cameraInfo = cameraInfo;
        this.display = display;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }
}
