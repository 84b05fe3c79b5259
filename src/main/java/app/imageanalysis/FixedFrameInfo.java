/*
 * Holds one frame's sensor tag, timestamp, display rotation, transform matrix and rotation in
 * degrees, all set once in the constructor. Only the tag, timestamp and rotationDegrees are
 * reached through FrameInfo; rotation and matrix have no getter and are read as public fields.
 */
package app.imageanalysis;

import android.graphics.Matrix;

/**
 * Frame info whose values are fixed at construction.
 */
public final class FixedFrameInfo implements FrameInfo {
    public final camera.SensorTag tag;
    public final long timestamp;
    public final int rotation;
    public final Matrix matrix;
    public final int rotationDegrees;

    public FixedFrameInfo(camera.SensorTag tag, long timestamp, int rotation, Matrix matrix, int rotationDegrees) {
        this.tag = tag;
        this.timestamp = timestamp;
        this.rotation = rotation;
        this.matrix = matrix;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public camera.SensorTag getTag() {
        return tag;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
