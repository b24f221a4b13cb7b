package media;

/**
 * Bytes read in order from a position up to a limit; each read advances the position.
 */
public interface ParsableBuffer {
    int getPosition();

    int getLimit();

    void setPosition(int position);

    // The next four bytes, big-endian
    int readInt();

    int readUnsignedByte();

    void readBytes(byte[] buffer, int offset, int length);
}
