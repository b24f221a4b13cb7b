package json;

/**
 * A stream of JSON tokens that a caller hands in.
 */
public interface JsonSource {
    // The kind of the next token: 1 when an array starts, 7 for a number
    int peekToken();

    void beginArray();

    double nextDouble();

    void endArray();
}
