package parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Parses a colour from a JSON source.
 */
public interface JsonValueParser {
    Object parseColor(JsonReader reader, float scale);
}
