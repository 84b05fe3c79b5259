/*
 * Adapts a platform media Image to the FrameImage interface. Size, format and close go straight to
 * the wrapped image. Planes are wrapped once at construction, and the frame info is fixed then
 * too: a default sensor tag, the image timestamp, zero rotations and an identity matrix.
 */
package app.imageanalysis;

import android.graphics.Matrix;
import android.media.Image;

public final class AndroidFrameImage implements FrameImage {
    public final Image image;
    public final PlaneWrapper[] planes;
    public final FixedFrameInfo imageInfo;

    public AndroidFrameImage(Image image) {
        this.image = image;
        Image.Plane[] planes = image.getPlanes();
        // Each image plane is wrapped as a FramePlane
        if (planes != null) {
            this.planes = new PlaneWrapper[planes.length];
            for (int i = 0; i < planes.length; i++) {
                this.planes[i] = new PlaneWrapper(planes[i]);
            }
        } else {
            // A null plane array becomes an empty array, so getPlanes never returns null.
            this.planes = new PlaneWrapper[0];
        }

        // The frame info that getImageInfo returns
        camera.SensorTag sensorTag = camera.SensorTag.DEFAULT;
        long timestamp = image.getTimestamp();
        // A new Matrix is the identity, so this frame info carries no transform.
        Matrix matrix = new Matrix();
        this.imageInfo = new FixedFrameInfo(sensorTag, timestamp, 0, matrix, 0);
    }

    @Override
    public FrameInfo getImageInfo() {
        return imageInfo;
    }

    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public void close() {
        image.close();
    }

    @Override
    public int getFormat() {
        return image.getFormat();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public FramePlane[] getPlanes() {
        return planes;
    }
}
