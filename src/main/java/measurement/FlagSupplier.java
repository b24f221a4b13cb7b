package measurement;

/**
 * A flag value; the caller sets the static supplier that hands out the current one.
 */
public abstract class FlagSupplier {
    public static Provider supplier;

    public abstract Object flagValue();

    public interface Provider {
        FlagSupplier get();
    }
}
