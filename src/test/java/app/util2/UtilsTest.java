/*
 * Exercises Utils with small sources built here: JSON readers for colours, a byte string for
 * escaping, an in-memory packet buffer, synchronous flows, system properties and a PNG file. The
 * json and buffer helpers build the inputs for the parseColor and readTimestamp tests. Native
 * graphics mode lets the bitmap test encode and decode real pixels.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.protobuf.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import media.ParsableBuffer;
import okio.Buffer;

/** Utils' public functions, called with small caller-side sources. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest {

    /** A reader of the numbers in an array: parseColor opens it, or (array false) the caller has. */
    static JsonReader json(boolean array, double... values) throws IOException {
        StringBuilder text = new StringBuilder("[");
        for (double value : values) {
            // A comma goes before every value but the first, since only then does the builder hold
            // more than the opening bracket, giving text like [1.0,0.5,0.0].
            text.append(text.length() > 1 ? "," : "").append(value);
        }
        JsonReader reader = JsonReader.of(new Buffer().writeUtf8(text.append(']').toString()));
        // With array false the helper consumes the bracket itself, so parseColor gets a reader
        // already inside the array.
        if (!array) {
            reader.beginArray();
        }
        return reader;
    }

    @Test
    public void parseColorScalesFractionsAndReadsAlpha() throws IOException {
        Utils utils = Utils.defaultInstance;
        // Expected: each fraction times 255, so 0.5 gives 127, with alpha 255 when no fourth value
        // is given.
        assertEquals(Color.argb(255, 255, 127, 0), utils.parseColor(json(true, 1.0, 0.5, 0.0), 1f));
        // Values above 1 are expected as they stand, and a fourth value sets alpha.
        assertEquals(Color.argb(128, 200, 100, 50), utils.parseColor(json(true, 200, 100, 50, 128), 1f));
        // All values are at most 1, so all are fractions: blue 1 becomes 255 and alpha 0.5 becomes
        // 127.
        assertEquals(Color.argb(127, 0, 0, 255), utils.parseColor(json(false, 0, 0, 1, 0.5), 1f));
    }

    @Test
    public void escapeBytesEscapesQuotesControlAndNonAscii() {
        byte[] bytes = {'a', '"', '\'', '\\', '\n', 1, (byte) 0xC8, '~'};
        // Expected: quote, apostrophe and backslash gain a backslash, newline becomes \n, bytes 1
        // and 0xC8 (200) become octal \001 and \310, while a and ~ stay as they are.
        assertEquals("a\\\"\\'\\\\\\n\\001\\310~", Utils.escapeBytes(ByteString.copyFrom(bytes)));
    }

    /**
     * The limit is the number of values; each read takes the value at the position and advances
     * it, and readInt joins four bytes big-endian.
     */
    static ParsableBuffer buffer(int... values) {
        return new ParsableBuffer() {
            int position;

            public int getPosition() {
                return position;
            }

            public int getLimit() {
                return values.length;
            }

            public void setPosition(int p) {
                position = p;
            }

            public int readInt() {
                int value = 0;
                for (int i = 0; i < 4; i++) {
                    value = value << 8 | readUnsignedByte();
                }
                return value;
            }

            public int readUnsignedByte() {
                return values[position++] & 0xFF;
            }

            public void readBytes(byte[] buffer, int offset, int length) {
                for (int i = 0; i < length; i++) {
                    buffer[offset + i] = (byte) readUnsignedByte();
                }
            }
        };
    }

    @Test
    public void readTimestampReadsAValidPacketAndRejectsOthers() {
        // Sync byte, clock id 0x100, adaptation field with the clock flag, then 6 clock bytes
        int[] packet = {0x47, 0x01, 0x00, 0x20, 7, 0x10, 0x00, 0x00, 0x01, 0x00, 0x80, 0x00};
        // The expected 513 is the first four clock bytes (256) shifted left once to 512, plus the
        // top bit of the fifth byte (0x80).
        assertEquals(513L, Utils.readTimestamp(buffer(packet), 0, 0x100));
        assertEquals(Long.MIN_VALUE + 1, Utils.readTimestamp(buffer(packet), 0, 0x101));
        // Clearing the flags byte drops the clock flag, so the same packet is rejected.
        packet[5] = 0;
        assertEquals(Long.MIN_VALUE + 1, Utils.readTimestamp(buffer(packet), 0, 0x100));
        // Only the four header bytes, so the limit leaves nothing after the header.
        assertEquals(Long.MIN_VALUE + 1, Utils.readTimestamp(buffer(0x47, 0x01, 0x00, 0x20), 0, 0x100));
    }

    /**
     * Fails the test if a call suspends and is later resumed, so the flows below must run
     * synchronously.
     */
    static final Continuation<Object> NEVER_RESUMED = new Continuation<Object>() {
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        public void resumeWith(Object result) {
            throw new AssertionError("nothing here suspends");
        }
    };

    @Test
    public void firstElementStopsAtTheFirstValue() {
        int[] emitted = {0};
        Flow<Object> numbers = (collector, continuation) -> {
            for (int i = 1; i <= 3; i++) {
                emitted[0]++;
                collector.emit(i, continuation);
            }
            return Unit.INSTANCE;
        };
        assertEquals(1, Utils.firstElement(numbers, NEVER_RESUMED));
        // One emission shows firstElement stops collecting after the first value instead of
        // draining all three.
        assertEquals(1, emitted[0]);
        Flow<Object> empty = (collector, continuation) -> Unit.INSTANCE;
        assertThrows(NoSuchElementException.class, () -> Utils.firstElement(empty, NEVER_RESUMED));
    }

    @Test
    public void getIntPropertyChecksRangeAndFormat() {
        String key = "utils.test.count";
        assertEquals(7, Utils.getIntProperty(key, 7, 1, 10));
        System.setProperty(key, "5");
        assertEquals(5, Utils.getIntProperty(key, 7, 1, 10));
        System.setProperty(key, "11");
        // 11 is above the maximum 10, and "five" below is not a number; both are expected to
        // throw.
        assertThrows(IllegalStateException.class, () -> Utils.getIntProperty(key, 7, 1, 10));
        System.setProperty(key, "five");
        assertThrows(IllegalStateException.class, () -> Utils.getIntProperty(key, 7, 1, 10));
        // Cleared so the property does not reach other tests in the same JVM.
        System.clearProperty(key);
    }

    @Test
    public void decodeScaledBitmapFitsThePictureInTheBox() throws Exception {
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Fitting 400 by 200 into 100 by 100 takes the smaller ratio, 100/400, giving 100 by 50
        // with the aspect ratio kept.
        Bitmap scaled = Utils.decodeScaledBitmap(file, 100f, 100f);
        assertEquals(100, scaled.getWidth());
        assertEquals(50, scaled.getHeight());
        assertEquals(Color.RED, scaled.getPixel(50, 25));
        file.delete();
    }
}
