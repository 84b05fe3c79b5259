/*
 * Serves fixed width, height, timestamp and planes from its fields, reports YUV_420_888 with no
 * transform or scaling mode, and only records close in a flag the tests check. TestPlane hands
 * back a given buffer with row stride 4 and pixel stride 1.
 */
package app.imageanalysis;

import android.media.Image;

/** An android.media.Image made in memory; the camera that makes real ones is a device. */
final class TestImage extends Image {
    final int width;
    final int height;
    final long timestamp;
    final Plane[] planes;
    boolean closed;

    TestImage(int width, int height, long timestamp, Plane[] planes) {
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
        this.planes = planes;
    }

    @Override
    public int getFormat() {
        return android.graphics.ImageFormat.YUV_420_888;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getTransform() {
        return 0;
    }

    @Override
    public int getScalingMode() {
        return 0;
    }

    @Override
    public Plane[] getPlanes() {
        // Returns the array given to the constructor as is, null included, which is how the
        // null-planes case is built.
        return planes;
    }

    @Override
    public void close() {
        // Nothing is released; the flag only lets a test confirm that close was forwarded here.
        closed = true;
    }

    static final class TestPlane extends Plane {
        final java.nio.ByteBuffer buffer;

        TestPlane(java.nio.ByteBuffer buffer) {
            this.buffer = buffer;
        }

        @Override
        public int getRowStride() {
            // A row stride of 4 at one byte per pixel matches the 4-pixel-wide frames the tests
            // create.
            return 4;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public java.nio.ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
