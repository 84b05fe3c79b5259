package app.imageanalysis;

/**
 * What is known of a frame beside its pixels.
 */
public interface FrameInfo {
    camera.SensorTag getTag();

    long getTimestamp();

    int getRotationDegrees();
}
