/*
 * Checks the completer that hands a camera frame to an analyzer, run through
 * CallbackToFutureAdapter with analyzed::set as the analyzer. Each test builds an AnalysisUseCase,
 * waits up to five seconds on the future, then inspects the WrappedImage and FixedFrameInfo that
 * reached the reference, or the failure for a detached use case.
 */
package app.imageanalysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyzeImageCompleterTest {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final AtomicReference<FrameImage> analyzed = new AtomicReference<>();
    private final Matrix matrix = new Matrix();
    /**
     * A 4 by 2 frame with timestamp 42 and no planes, passed to the completer in both of its frame
     * positions.
     */
    private final FrameImage frame = new AndroidFrameImage(new TestImage(4, 2, 42L, new Image.Plane[0]));

    @After
    public void shutDown() {
        // shutdownNow stops the single worker after each test so its thread does not linger into
        // the next one.
        executor.shutdownNow();
    }

    private ListenableFuture<?> analyze(AnalysisUseCase config, Rect cropRect) {
        return CallbackToFutureAdapter.getFuture(
                new AnalyzeImageCompleter(config, executor, frame, matrix, frame, cropRect, analyzed::set));
    }

    private static AnalysisUseCase useCase(boolean attached, boolean ignoreRotation) {
        AnalysisUseCase config = new AnalysisUseCase();
        config.attached = attached;
        config.ignoreRotation = ignoreRotation;
        config.targetRotation = Surface.ROTATION_90;
        return config;
    }

    @Test
    public void analyzesFrameWithTargetRotationAndWholeCrop() throws Exception {
        // Success resolves the future to null; with an empty Rect given as crop, the expected crop
        // is the whole frame, (0, 0, 4, 2).
        assertNull(analyze(useCase(true, false), new Rect()).get(5, TimeUnit.SECONDS));

        WrappedImage image = (WrappedImage) analyzed.get();
        FixedFrameInfo info = (FixedFrameInfo) image.getImageInfo();
        assertEquals(Surface.ROTATION_90, info.rotation);
        assertSame(matrix, info.matrix);
        assertEquals(42L, info.getTimestamp());
        assertEquals(4, image.getWidth());
        assertEquals(2, image.getHeight());
        assertEquals(new Rect(0, 0, 4, 2), image.getCropRect());
    }

    @Test
    public void ignoreRotationAndCropReachAnalyzer() throws Exception {
        analyze(useCase(true, true), new Rect(1, 0, 3, 2)).get(5, TimeUnit.SECONDS);

        WrappedImage image = (WrappedImage) analyzed.get();
        // With ignoreRotation set, the expected rotation drops from ROTATION_90 to 0, while the
        // non-empty crop is expected to arrive unchanged.
        assertEquals(0, ((FixedFrameInfo) image.getImageInfo()).rotation);
        assertEquals(new Rect(1, 0, 3, 2), image.getCropRect());
    }

    @Test
    public void detachedUseCaseFailsFuture() throws Exception {
        try {
            analyze(useCase(false, false), new Rect()).get(5, TimeUnit.SECONDS);
            fail("detached analysis completed");
        } catch (ExecutionException e) {
            // ExecutionException wraps the failure; its cause must be an
            // OperationCanceledException carrying exactly this message.
            assertTrue(e.getCause() instanceof android.os.OperationCanceledException);
            assertEquals("ImageAnalysis is detached", e.getCause().getMessage());
        }
        // The analyzer must not have been called for a detached use case, so the reference stays
        // null.
        assertNull(analyzed.get());
    }
}
