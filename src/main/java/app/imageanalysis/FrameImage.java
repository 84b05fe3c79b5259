package app.imageanalysis;

import android.media.Image;

/**
 * A camera frame: its size, format, planes and frame info.
 */
public interface FrameImage {
    FrameInfo getImageInfo();

    Image getImage();

    void close();

    int getFormat();

    int getHeight();

    int getWidth();

    FramePlane[] getPlanes();
}
