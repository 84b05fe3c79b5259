/*
 * Checks that AndroidFrameImage exposes a TestImage's size, format, planes and timestamp through
 * the FrameImage interfaces, and that closing the frame closes the wrapped image.
 */
package app.imageanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidFrameImageTest {

    @Test
    public void wrapsImagePlanesAndTimestamp() {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        TestImage image = new TestImage(4, 2, 1234L, new Image.Plane[] {new TestImage.TestPlane(buffer)});

        FrameImage frame = new AndroidFrameImage(image);

        assertEquals(4, frame.getWidth());
        assertEquals(2, frame.getHeight());
        assertEquals(ImageFormat.YUV_420_888, frame.getFormat());
        FramePlane[] planes = frame.getPlanes();
        assertEquals(1, planes.length);
        assertSame(buffer, planes[0].getBuffer());
        assertEquals(4, planes[0].getRowStride());
        assertEquals(1, planes[0].getPixelStride());
        // A second getPlanes call is expected to return the very same array, not a newly built
        // one.
        assertSame(planes, frame.getPlanes());
        FrameInfo info = frame.getImageInfo();
        assertEquals(1234L, info.getTimestamp());
        assertSame(camera.SensorTag.DEFAULT, info.getTag());
        // The frame info is expected to hold the DEFAULT sensor tag and 0 rotation degrees next to
        // the image's own timestamp.
        assertEquals(0, info.getRotationDegrees());

        frame.close();
        assertTrue(image.closed);
    }

    @Test
    public void nullPlanesBecomeEmptyArray() {
        // An Image whose getPlanes returns null must still give a non-null, empty plane array.
        FrameImage frame = new AndroidFrameImage(new TestImage(4, 2, 0L, null));

        assertEquals(0, frame.getPlanes().length);
    }
}
