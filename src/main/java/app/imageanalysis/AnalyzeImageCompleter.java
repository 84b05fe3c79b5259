/*
 * Bridges a callback-style future to one analysis run. When the future adapter attaches its
 * completer, a single AnalyzeImageTask is queued on the given executor, carrying the captured
 * frame, transform matrix, crop rectangle and analyzer, and that task later completes or fails the
 * future.
 */
package app.imageanalysis;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class AnalyzeImageCompleter implements CallbackToFutureAdapter.Resolver {
    public final AnalysisUseCase config;
    public final Executor executor;
    public final FrameImage image;
    public final Matrix matrix;
    public final FrameImage imageFrame;
    public final Rect cropRect;
    public final FrameAnalyzer analyzer;

    public AnalyzeImageCompleter(AnalysisUseCase config, Executor executor, FrameImage image,
                                 Matrix matrix, FrameImage imageFrame, Rect cropRect, FrameAnalyzer analyzer) {
        this.config = config;
        this.executor = executor;
        this.image = image;
        this.matrix = matrix;
        this.imageFrame = imageFrame;
        this.cropRect = cropRect;
        this.analyzer = analyzer;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AnalyzeImageTask task = new AnalyzeImageTask(
                config, image, matrix, imageFrame, cropRect, analyzer, completer
        );
        // The analysis runs off the calling thread, and the future stays pending until the task
        // calls set or setException on the completer.
        executor.execute(task);
        return "analyzeImage"; // Tag of the future, for debugging
    }
}
