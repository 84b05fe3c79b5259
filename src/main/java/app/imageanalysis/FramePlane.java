package app.imageanalysis;

import java.nio.ByteBuffer;

/**
 * One plane of a frame's pixel data.
 */
public interface FramePlane {
    ByteBuffer getBuffer();

    int getRowStride();

    int getPixelStride();
}
