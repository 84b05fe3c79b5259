package androidx.fragment.app;

/**
 * Exception with a message and the kind of failure; a detached image analysis fails its future
 * with it.
 */
public final class x_2 extends RuntimeException {
    public final int kind;

    public x_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
