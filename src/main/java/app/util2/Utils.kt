/*
 * Gathers unrelated helpers behind one class: Utils implements four interfaces with small answers
 * (a JSON colour parser, a flag-based settings source, a resolver that returns null, and a deque
 * factory), and its companion holds shared markers, an attribute-id array, three instances and
 * static helpers. The static helpers mostly stand alone. The property readers are the exception:
 * getIntProperty and getLongProperty go through getLongPropertyInRange, and both it and
 * getBooleanProperty read through getSystemProperty. decodeScaledBitmap reads an image file in two
 * passes, first its bounds and then a subsampled decode, and draws it onto a bitmap that fits a
 * given box. No instance state exists, so calls may come in any order.
 */
package app.util2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint

import com.aemerse.onboard.R
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.protobuf.ByteString

import coroutinesupport.NamedMarker

import factory.InstanceFactory

import flowcontrol.AbortSignal

import java.io.File
import java.util.ArrayDeque
import java.util.NoSuchElementException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import measurement.FlagSupplier

import media.ParsableBuffer

import parser.JsonValueParser

import services.ColorSource
import services.SettingsFactory

import sync.StateHolder

/**
 * Utils has no fields, so each override works only from its arguments or the calls it makes, and
 * the three companion instances behave the same.
 */
open class Utils : InstanceFactory, ColorSource, SettingsFactory, JsonValueParser {

    /**
     * Reads three colour components and an optional alpha from the reader, either bare or wrapped
     * in an array. Example: [0.5, 0.25, 1.0] gives r 127, g 63, b 255 and alpha 255 after scaling
     * and truncation by toInt.
     */
    override fun parseColor(reader: JsonReader, scale: Float): Any {
        // An array token means the components are wrapped, so the array is opened here and closed
        // after reading.
        val isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY
        if (isArray) {
            reader.beginArray()
        }
        var r = reader.nextDouble()
        var g = reader.nextDouble()
        var b = reader.nextDouble()
        var a = 1.0
        // Alpha is read only when a number follows the three colour components; otherwise it
        // stays 1.0.
        if (reader.peek() == JsonReader.Token.NUMBER) {
            a = reader.nextDouble()
        }
        if (isArray) {
            reader.endArray()
        }
        // Components are treated as 0..1 fractions only when r, g and b are all at most 1;
        // otherwise all four values go to Color.argb unchanged, so [255, 128, 0] is used as
        // written. Alpha is scaled only inside this branch, and only when it is also at most 1.
        if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
            r *= 255
            g *= 255
            b *= 255
            if (a <= 1.0) {
                a *= 255
            }
        }
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }

    /**
     * Each call fetches the supplier's current value and asks it for its flag value; nothing is
     * cached here.
     */
    override fun createSettings(): Any? {
        return FlagSupplier.supplier.get().flagValue()
    }

    /**
     * Returns null for any account and parameter names, including null ones.
     */
    override fun resolveValue(accountName: String?, paramName: String?): String? {
        return null
    }

    /**
     * Each call returns a new, empty ArrayDeque, so callers never share a queue.
     */
    override fun createQueue(): Any {
        return ArrayDeque<Any>()
    }

    companion object {

        // Sentinel object that indicates no value for the first element.
        @JvmField
        val NULL = NamedMarker("NULL")
        @JvmField
        val UNLOCK_FAIL = NamedMarker("UNLOCK_FAIL")

        @JvmField
        val LOCKED = NamedMarker("LOCKED")
        @JvmField
        val UNLOCKED = NamedMarker("UNLOCKED")
        /**
         * lockedState and unlockedState are built around the LOCKED and UNLOCKED markers, which
         * companion fields initialise before them because initialisation follows declaration
         * order.
         */
        @JvmField
        val lockedState = StateHolder(LOCKED)
        @JvmField
        val unlockedState = StateHolder(UNLOCKED)

        /**
         * Entries are in alphabetical order of attribute name. Any code that reads attributes by
         * index into this array depends on this order, so inserting an entry shifts the index of
         * every entry after it.
         */
        @JvmField
        val lottieAttrs: IntArray = intArrayOf(
           R.attr.lottie_autoPlay,
            R.attr.lottie_cacheComposition,
            R.attr.lottie_clipToCompositionBounds,
            R.attr.lottie_colorFilter,
            R.attr.lottie_enableMergePathsForKitKatAndAbove,
            R.attr.lottie_fallbackRes,
            R.attr.lottie_fileName,
            R.attr.lottie_ignoreDisabledSystemAnimations,
            R.attr.lottie_imageAssetsFolder,
            R.attr.lottie_loop,
            R.attr.lottie_progress,
            R.attr.lottie_rawRes,
            R.attr.lottie_renderMode,
            R.attr.lottie_repeatCount,
            R.attr.lottie_repeatMode,
            R.attr.lottie_speed,
            R.attr.lottie_url
        )

        /**
         * Three distinct instances of a class without fields; they differ only by identity.
         */
        @JvmField
        val defaultInstance = Utils()
        @JvmField
        val secondInstance = Utils()
        @JvmField
        val thirdInstance = Utils()

        /**
         * Decodes the file at a reduced sample size and scales it into a bitmap no larger than
         * maxBitmapWidth by maxBitmapHeight, keeping its aspect ratio. The first decode only fills
         * options.outWidth and options.outHeight. The same options object is then reused for the
         * real decode, so the order of the flag changes below matters.
         */
        @JvmStatic
        fun decodeScaledBitmap(file: File, maxBitmapWidth: Float, maxBitmapHeight: Float): Bitmap {
            val options = BitmapFactory.Options()

            options.inJustDecodeBounds = true

            var bitmap: Bitmap? = BitmapFactory.decodeFile(file.absolutePath, options)

            val outHeight = options.outHeight
            val outWidth = options.outWidth

            var scaledBitmapWidth = outWidth
            var scaledBitmapHeight = outHeight

            val widthFloat = outWidth.toFloat()
            val heightFloat = outHeight.toFloat()

            val bmpAspectRatio = widthFloat / heightFloat

            val maxAspectRatio = maxBitmapWidth / maxBitmapHeight

            // Images already inside the box keep their size. Otherwise the side that overflows
            // more relative to the box is fixed to the box. For example, a 4000x3000 image in a
            // 1000x1000 box has ratio 1.33, above 1.0, so it becomes 1000 wide and 3000*1000/4000
            // = 750 high. Equal ratios take the box size exactly.
            if (heightFloat > maxBitmapHeight || widthFloat > maxBitmapWidth) {
                if (bmpAspectRatio < maxAspectRatio) {
                    scaledBitmapHeight = maxBitmapHeight.toInt()
                    scaledBitmapWidth = (maxBitmapHeight / heightFloat * widthFloat).toInt()
                }

                else if (bmpAspectRatio > maxAspectRatio) {
                    scaledBitmapWidth = maxBitmapWidth.toInt()
                    scaledBitmapHeight = (maxBitmapWidth / widthFloat * heightFloat).toInt()
                }

                else {
                    scaledBitmapHeight = maxBitmapHeight.toInt()
                    scaledBitmapWidth = maxBitmapWidth.toInt()
                }
            }

            var inSampleSize = 1

            // inSampleSize doubles while half the source, divided by it, still covers the target
            // on both axes, so the decoded image stays at least as large as the target. For
            // 4000x3000 to 1000x750 the halves are 2000x1500: 1 passes, 2 passes (1000 and 750),
            // and 4 fails (500), leaving 4 and a 1000x750 decode.
            if (outHeight > scaledBitmapHeight || outWidth > scaledBitmapWidth) {
                val halfHeight = outHeight / 2
                val halfWidth = outWidth / 2

                while ((halfHeight / inSampleSize) >= scaledBitmapHeight &&
                    (halfWidth / inSampleSize) >= scaledBitmapWidth
                ) {
                    inSampleSize *= 2
                }

            }

            options.inSampleSize = inSampleSize
            // inJustDecodeBounds must be cleared before the second decode, or that decode would
            // again return only dimensions.
            options.inJustDecodeBounds = false

            // Reuse the bounds bitmap as decode target when it is large enough
            if (bitmap != null) {
                val bitmapWidth = options.outWidth / inSampleSize
                val bitmapHeight = options.outHeight / inSampleSize
                val size = bitmapHeight * bitmapWidth
                val bytesPerPixel = when (bitmap.config) {
                    Bitmap.Config.ARGB_8888 -> 4
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    else -> 1
                }

                // The candidate is reused only when the expected decoded size in bytes fits in its
                // allocation; inBitmap needs a mutable bitmap, hence inMutable.
                if (size * bytesPerPixel <= bitmap.allocationByteCount) {
                    options.inMutable = true
                    options.inBitmap = bitmap
                }
            }

            // Scratch buffer the decoder works in during the second decode.
            options.inTempStorage = ByteArray(16384) //16 * 1024

            try {
                bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }

            var scaledBitmap: Bitmap? = null

            try {
                scaledBitmap = Bitmap.createBitmap(
                    scaledBitmapWidth,
                    scaledBitmapHeight,
                    Bitmap.Config.ARGB_8888
                )

            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }

            // After the second decode, options.outWidth and outHeight hold the sampled size, so
            // these ratios cover only the scaling left after subsampling. In the 4000x3000 example
            // both are 1.0, while 3000x3000 into 1000x1000 decodes at 1500x1500 and scales by
            // 0.667.
            val ratioX = scaledBitmapWidth / options.outWidth.toFloat()
            val ratioY = scaledBitmapHeight / options.outHeight.toFloat()
            val middleX = scaledBitmapWidth / 2.0f
            val middleY = scaledBitmapHeight / 2.0f

            val scaleMatrix = Matrix()
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

            val canvas = Canvas(scaledBitmap!!)
            canvas.setMatrix(scaleMatrix)
            // The source is placed with its centre on the target centre, and the matrix scales
            // around that same point, so the result fills the target: a 1500-pixel bitmap is drawn
            // from -250 and shrinks to span 0..1000.
            canvas.drawBitmap(
                bitmap!!,
                middleX - bitmap.width / 2,
                middleY - bitmap.height / 2,
                Paint(Paint.FILTER_BITMAP_FLAG)
            )

            // The decoded bitmap is released only after it has been drawn; from here on
            // scaledBitmap holds the pixels.
            bitmap.recycle()

            val matrix = Matrix()

            // Copies scaledBitmap through an identity matrix with filtering on, keeping the same
            // width and height.
            return Bitmap.createBitmap(
                scaledBitmap,
                0,
                0,
                scaledBitmap.width,
                scaledBitmap.height,
                matrix,
                true
            )
        }

        // Collects the source until its first element and returns that element.
        @JvmStatic
        suspend fun firstElement(source: Flow<Any?>): Any? {
            var result: Any? = NULL
            // The collector stores the first value and throws an AbortSignal tagged with itself,
            // which stops the upstream flow right after one element.
            val collector = object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    result = value
                    throw AbortSignal(this)
                }
            }
            try {
                source.collect(collector)
            } catch (e: AbortSignal) {
                // Only the signal owned by this collector is swallowed; one raised by another
                // collector, such as a nested firstElement call, is rethrown to its own caller.
                if (e.owner !== collector) throw e
            }
            // Comparing with the NULL marker by identity separates an empty flow from one whose
            // first element is null: flowOf(null) returns null, while an empty flow throws.
            if (result === NULL) {
                throw NoSuchElementException("Expected at least one element")
            }
            return result
        }

        @JvmStatic
        fun getLongPropertyInRange(
            property: String,
            default: Long,
            min: Long,
            max: Long
        ): Long {
            // The default is returned as given, with no range check; only a value read from the
            // system property is parsed and checked. Example with min 1: an unset property gives
            // the default, "0" and "abc" both throw IllegalStateException, and "5" gives 5.
            var value = default
            val stringProperty = getSystemProperty(property)
            if (stringProperty != null) {
                value = stringProperty.toLongOrNull()
                    ?: throw IllegalStateException(
                        "System property '$property' has unrecognized value '$stringProperty'"
                    )
                if (value !in min..max)
                    throw IllegalStateException(
                        "System property '$property' should be in range $min..$max, but is '$value'"
                    )
            }

            return value
        }

        @JvmStatic
        fun getSystemProperty(key: String): String? {
            // A SecurityException while reading is treated as if the property were unset, so
            // callers fall back to their defaults.
            return try {
                System.getProperty(key)
            } catch (e: SecurityException) {
                null
            }
        }

        @JvmStatic
        fun getBooleanProperty(property: String, default: Boolean): Boolean {
            // toBoolean yields true only for "true" in any letter case. Any other text, such as
            // "yes", gives false, and an unset property gives the default.
            return getSystemProperty(property)?.toBoolean() ?: default
        }

        @JvmStatic
        fun getIntProperty(
            property: String,
            default: Int,
            min: Int = 1,
            max: Int = Int.MAX_VALUE
        ): Int {
            // The check runs on Long values, but min and max come from Int values and the default
            // is an Int, so the result always fits and toInt cannot overflow.
            return getLongPropertyInRange(
                property,
                default.toLong(),
                min.toLong(),
                max.toLong()
            ).toInt()
        }

        @JvmStatic
        fun getLongProperty(property: String, default: Long): Long {
            // Values below 1, including 0 and negatives, are rejected with IllegalStateException.
            return getLongPropertyInRange(property, default, 1, Long.MAX_VALUE)
        }

        @JvmStatic
        fun scrambleHash(hash: Int): Int {
            // The multiplication runs in Long, and toInt keeps the low 32 bits, which equals a
            // 32-bit wrapping multiply. The result is then rotated left by 15 bits, multiplied
            // again and truncated the same way, so the mapping is deterministic and sends 0 to 0.
            var scrambled = hash * -862048943L
            scrambled = scrambled.toInt().rotateLeft(15) * 0x1b873593L
            return scrambled.toInt()
        }

        @JvmStatic
        fun errorName(code: Int): String {
            // Codes 2 through 8 have their own names; every other value, including 0, 1 and
            // negatives, maps to WRONG_EXP_SETUP.
            return when (code) {
                2 -> "CONTEXT_NOT_AN_ACTIVITY"
                3 -> "CONTEXT_NULL"
                4 -> "CCT_NOT_SUPPORTED"
                5 -> "CCT_READY_TO_OPEN"
                6 -> "ACTIVITY_NOT_FOUND"
                7 -> "EMPTY_URL"
                8 -> "UNKNOWN"
                else -> "WRONG_EXP_SETUP"
            }
        }

        @JvmStatic
        fun escapeBytes(bytes: ByteString): String {
            // Capacity starts at one character per byte, and escapes grow the builder as needed.
            // Quotes, the backslash and the named control characters get short escapes before the
            // printable check is reached.
            val builder = StringBuilder(bytes.size())
            for (index in 0 until bytes.size()) {
                // Our current byte, as an int
                val byte = bytes.byteAt(index).toInt()
                when (byte) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\\'")
                    92 -> builder.append("\\\\")
                    10 -> builder.append("\\n")
                    13 -> builder.append("\\r")
                    9 -> builder.append("\\t")
                    12 -> builder.append("\\f")
                    7 -> builder.append("\\a")
                    11 -> builder.append("\\v")
                    8 -> builder.append("\\b")
                    else -> {
                        // Only ASCII characters between 0x20 (space) and 0x7e (tilde) are
                        // printable.
                        if (byte < 0x20 || byte > 0x7e) {
                            // Other bytes are written as a three-digit octal escape.
                            builder.append('\\')
                            // byteAt returns a signed byte, so bytes 0x80 and above arrive
                            // negative and fail the printable test. The masks take the low eight
                            // bits as three octal digits, so -1 becomes \377 and 0 becomes \000.
                            builder.append(('0' + (byte ushr 6 and 0x3)))
                            builder.append(('0' + (byte ushr 3 and 0x7)))
                            builder.append(('0' + (byte and 0x7)))
                        } else {
                            builder.append(byte.toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun readTimestamp(payloadBuffer: ParsableBuffer, clockSpecifier: Int, checkClockIdSpecifier: Int): Long {
            // Every failure path returns the same value, -9223372036854775807L, so a caller cannot
            // tell which check failed.
            payloadBuffer.setPosition(clockSpecifier)
            if (payloadBuffer.limit - payloadBuffer.position < 5) {
                return -9223372036854775807L
            }

            // The header int is checked bit by bit. Bit 0x800000 must be clear, the 13 bits
            // starting at bit 8 must equal checkClockIdSpecifier, and bit 0x20 must be set.
            val header = payloadBuffer.readInt()
            if ((header and 0x800000) != 0) {
                return -9223372036854775807L
            }

            if (((header shr 8) and 0x1fff) != checkClockIdSpecifier) {
                return -9223372036854775807L
            }

            // The && chain short-circuits, so each byte is read only if the checks before it
            // passed. The length byte must be at least 7, then 7 bytes must remain for the flag
            // byte plus the six timestamp bytes, and the flag byte must have 0x10 set.
            if ((header and 0x20) != 0 &&
                payloadBuffer.readUnsignedByte() >= 7 &&
                payloadBuffer.limit - payloadBuffer.position >= 7 &&
                (payloadBuffer.readUnsignedByte() and 0x10) == 0x10
            ) {
                // Only the first five of the six bytes are used, and only the top bit of the
                // fifth: bytes 0, 0, 0, 1, 0x80 give (1 shl 1) or 1 = 3.
                val timestampBytes = ByteArray(6)
                payloadBuffer.readBytes(timestampBytes, 0, 6)
                // Assemble the 33-bit value from the first five bytes
                return ((timestampBytes[0].toLong() and 0xFF) shl 25) or
                    ((timestampBytes[1].toLong() and 0xFF) shl 17) or
                    ((timestampBytes[2].toLong() and 0xFF) shl 9) or
                    ((timestampBytes[3].toLong() and 0xFF) shl 1) or
                    ((timestampBytes[4].toLong() and 0xFF) shr 7)
            }

            return -9223372036854775807L
        }

        @JvmStatic
        fun <T> createLazy(
            initializer: () -> T
        ): Lazy<T> {
            // SYNCHRONIZED mode runs the initializer at most once, even when several threads read
            // the value first, and every later read returns the stored result.
            return lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
        }
    }
}
