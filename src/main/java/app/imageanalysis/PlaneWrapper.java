/*
 * Exposes one platform image plane as a FramePlane, forwarding every buffer, row-stride and
 * pixel-stride query directly to the wrapped plane.
 */
package app.imageanalysis;

import android.media.Image;

import java.nio.ByteBuffer;

public final class PlaneWrapper implements FramePlane {
  public final Image.Plane plane;

  public PlaneWrapper(Image.Plane plane) {
    this.plane = plane;
  }

  @Override
  public final ByteBuffer getBuffer() {
    return plane.getBuffer();
  }

  @Override
  public final int getRowStride() {
    return plane.getRowStride();
  }

  @Override
  public final int getPixelStride() {
    return plane.getPixelStride();
  }
}
