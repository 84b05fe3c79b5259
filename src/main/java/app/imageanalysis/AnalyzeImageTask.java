/*
 * Runs one analysis pass on an executor. If the use case is still attached, it builds new frame
 * metadata from the source image and the use case's rotation settings, wraps the frame with that
 * metadata and an optional crop, and passes it to the analyzer. It then resolves the future with
 * null. If the use case is detached, it fails the future with a cancellation instead.
 */
package app.imageanalysis;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.OperationCanceledException;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class AnalyzeImageTask implements Runnable {
    public final AnalysisUseCase config;
    public final FrameImage image;
    public final Matrix matrix;
    public final FrameImage imageFrame;
    public final Rect cropRect;
    public final FrameAnalyzer analyzer;
    public final CallbackToFutureAdapter.Completer completer;

    public AnalyzeImageTask(AnalysisUseCase config, FrameImage image, Matrix matrix, FrameImage imageFrame,
                            Rect cropRect, FrameAnalyzer analyzer, CallbackToFutureAdapter.Completer completer) {
        this.config = config;
        this.image = image;
        this.matrix = matrix;
        this.imageFrame = imageFrame;
        this.cropRect = cropRect;
        this.analyzer = analyzer;
        this.completer = completer;
    }

    @Override
    public final void run() {
        if (config.attached) {
            // Metadata is read from image, while the wrapper holds imageFrame, so the two may be
            // different frame objects.
            camera.SensorTag sensorTag = image.getImageInfo().getTag();
            long timestamp = image.getImageInfo().getTimestamp();
            int rotation;
            // When ignoreRotation is set, the reported target rotation is forced to 0. Otherwise
            // targetRotation is read when the task runs, not when it was created.
            if (config.ignoreRotation) {
                rotation = 0;
            } else {
                rotation = config.targetRotation;
            }
            int rotationDegrees = image.getImageInfo().getRotationDegrees();

            FixedFrameInfo imageInfo = new FixedFrameInfo(
                    sensorTag,
                    timestamp,
                    rotation,
                    matrix,
                    rotationDegrees
            );

            WrappedImage wrappedImage = new WrappedImage(
                    imageFrame,
                    null,
                    imageInfo
            );

            // setCropRect is skipped for an empty rectangle, so the wrapper keeps whatever crop it
            // starts with.
            if (!cropRect.isEmpty()) {
                wrappedImage.setCropRect(cropRect);
            }
            analyzer.analyze(wrappedImage);
            // The future completes only after analyze returns, so anything waiting on it also
            // waits for the analyzer. If analyze throws, the completer is never set here.
            completer.set(null);
        } else {
            completer.setException(new OperationCanceledException("ImageAnalysis is detached"));
        }
    }
}
