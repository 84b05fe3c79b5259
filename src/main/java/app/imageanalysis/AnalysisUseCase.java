package app.imageanalysis;

/**
 * State of the image analysis use case that each analysis pass reads.
 */
public final class AnalysisUseCase {
    public boolean attached;
    public boolean ignoreRotation;
    public int targetRotation;
}
