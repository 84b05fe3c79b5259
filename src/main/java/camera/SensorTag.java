package camera;

/**
 * Tag that a frame's info carries to tell which sensor it came from.
 */
public enum SensorTag {
    DEFAULT
}
