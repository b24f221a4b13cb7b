package sync;

/**
 * Holds one state object, e.g. a lock's LOCKED or UNLOCKED marker.
 */
public final class StateHolder {
    public final Object state;

    public StateHolder(Object state) {
        this.state = state;
    }
}
