package app.imageanalysis;

/**
 * Receives each frame that is analysed.
 */
public interface FrameAnalyzer {
    void analyze(FrameImage image);
}
