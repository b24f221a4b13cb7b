package flowcontrol;

/**
 * Thrown to stop collecting a flow early; owner is the collector that threw it, so only that
 * collector swallows it.
 */
public final class AbortSignal extends RuntimeException {
    public final Object owner;

    public AbortSignal(Object owner) {
        super("Flow was aborted");
        this.owner = owner;
    }
}
