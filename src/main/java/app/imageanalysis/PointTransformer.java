package app.imageanalysis;

import android.graphics.PointF;
import android.hardware.camera2.CameraCharacteristics;

/**
 * transformPoint casts this to RotatedPreviewInfo, so calling it on any other subclass throws
 * ClassCastException.
 */
abstract public class PointTransformer {

  /**
   * Transform point to preview:
   *   - rotate
   *   - mirror
   */
  public final PointCoordinates transformPoint(float pointCameraX, float pointCameraY, float depth) {

    RotatedPreviewInfo previewInfo = (RotatedPreviewInfo) this;
    CameraInfoAdapter cameraInfo = previewInfo.cameraInfo;

    // Check if we should mirror the view
    boolean mirrored = cameraInfo.getLensFacing() == CameraCharacteristics.LENS_FACING_FRONT;

    // Get the target rotation
    int rotation = 0;
    // If the rotation lookup throws, rotation stays 0 and the point is only swapped, not flipped.
    try {
      rotation = cameraInfo
              .getSensorRotationDegrees(previewInfo.display.getRotation());
      // Mirroring reverses the turn direction: 90 becomes 270, and the modulo keeps 0 at 0 instead
      // of 360.
      rotation = mirrored ? (360 - rotation) % 360 : rotation;
    } catch (Exception ignored) {}

    float previewWidth = previewInfo.previewWidth;
    float previewHeight = previewInfo.previewHeight;

    // Swap X for Y (and the sizes) unless the rotation is 90 or 270
    if (rotation != 90 && rotation != 270) {
      float swap = pointCameraY;
      pointCameraY = pointCameraX;
      pointCameraX = swap;
      swap = previewWidth;
      previewWidth = previewHeight;
      previewHeight = swap;
    }

    // Flip the coordinates according to the rotation
    switch(rotation) {
      case 180:
        pointCameraX = previewWidth - pointCameraX;
        pointCameraY = previewHeight - pointCameraY;
        break;
      case 270:
        pointCameraY = previewHeight - pointCameraY;
        break;
      case 90:
        pointCameraX = previewWidth - pointCameraX;
        break;
    }

    // Mirror if needed
    if (mirrored) {
      pointCameraY = previewHeight - pointCameraY;
    }

    // The axes are swapped again here. Example: rotation 0, not mirrored, preview 1000x500, camera
    // point (100, 50) gives (0.1, 0.1). A zero preview size yields Infinity or NaN, not an
    // exception.
    PointF pointOnPreview = new PointF(pointCameraY / previewHeight, pointCameraX / previewWidth);

    PointCoordinates pointCoordinates = new PointCoordinates();
    pointCoordinates.pointX = pointOnPreview.x;
    pointCoordinates.pointY = pointOnPreview.y;
    pointCoordinates.depth = depth;

    return pointCoordinates;
  }
}
