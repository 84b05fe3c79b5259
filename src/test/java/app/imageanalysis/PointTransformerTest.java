/*
 * Checks how transformPoint maps a camera point onto a 1000 by 500 preview for a given lens
 * facing, sensor orientation and display rotation. Each case feeds the point (100, 50) with depth
 * 3 and compares the result, normalised to the preview size, within 1e-6, with depth passed
 * through unchanged.
 */
package app.imageanalysis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.view.Display;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class PointTransformerTest {

    /**
     * Robolectric shadows fill an empty CameraCharacteristics with the two keys
     * getSensorRotationDegrees reads, and set the rotation of the default display.
     */
    private static PointCoordinates transform(int lensFacing, int sensorOrientation, int displayRotation) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, lensFacing);
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, sensorOrientation);
        Display display = ShadowDisplay.getDefaultDisplay();
        shadowOf(display).setRotation(displayRotation);
        PointTransformer transformer =
                new RotatedPreviewInfo(new CameraInfoAdapter(characteristics), display, 1000, 500);
        return transformer.transformPoint(100f, 50f, 3f);
    }

    private static void assertPoint(float x, float y, PointCoordinates point) {
        assertEquals(x, point.pointX, 1e-6f);
        assertEquals(y, point.pointY, 1e-6f);
        assertEquals(3f, point.depth, 0f);
    }

    @Test
    public void backLensAtRotationZeroGivesDocumentedPoint() {
        // With rotation 0 and no mirroring the point only scales: 100 / 1000 = 0.1 and 50 / 500 =
        // 0.1.
        assertPoint(0.1f, 0.1f, transform(CameraCharacteristics.LENS_FACING_BACK, 0, Surface.ROTATION_0));
    }

    @Test
    public void backLensSubtractsDisplayRotation() {
        // (0 - 90 + 360) % 360 = 270
        assertPoint(0.9f, 0.1f, transform(CameraCharacteristics.LENS_FACING_BACK, 0, Surface.ROTATION_90));
    }

    /**
     * The rotation sums to 0, so the mirror alone moves x from 0.1 to 1 - 0.1 = 0.9.
     */
    @Test
    public void frontLensAddsDisplayRotationAndMirrors() {
        // (270 + 90) % 360 = 0, then mirrored
        assertPoint(0.9f, 0.1f, transform(CameraCharacteristics.LENS_FACING_FRONT, 270, Surface.ROTATION_90));
    }

    /**
     * 7 matches no Surface.ROTATION_* value, so getSensorRotationDegrees throws for it; the
     * expected point is still the unrotated one.
     */
    @Test
    public void unknownDisplayRotationFallsBackToZero() {
        // A sensor at 90 would give (0.1, 0.9); the failed lookup leaves rotation 0.
        assertPoint(0.1f, 0.1f, transform(CameraCharacteristics.LENS_FACING_BACK, 90, 7));
    }
}
