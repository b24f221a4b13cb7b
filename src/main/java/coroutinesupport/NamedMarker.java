package coroutinesupport;

/**
 * A unique marker object, told apart by identity; its name is what it prints as.
 */
public final class NamedMarker {
    public final String name;

    public NamedMarker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
