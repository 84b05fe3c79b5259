package app.imageanalysis;

import android.hardware.camera2.CameraCharacteristics;
import android.view.Surface;

/**
 * Reads lens facing and sensor orientation from a camera's characteristics.
 */
public final class CameraInfoAdapter {
    public final CameraCharacteristics characteristics;

    public CameraInfoAdapter(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** LENS_FACING: 0 is the front lens. */
    public int getLensFacing() {
        return characteristics.get(CameraCharacteristics.LENS_FACING);
    }

    /**
     * The sensor's rotation relative to a display rotation given as Surface.ROTATION_*. Any other
     * value throws IllegalArgumentException.
     */
    public int getSensorRotationDegrees(int displayRotation) {
        int degrees;
        switch (displayRotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                throw new IllegalArgumentException("Unsupported surface rotation: " + displayRotation);
        }
        int sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        if (getLensFacing() == CameraCharacteristics.LENS_FACING_FRONT) {
            return (sensorOrientation + degrees) % 360;
        }
        return (sensorOrientation - degrees + 360) % 360;
    }
}
