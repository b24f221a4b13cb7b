package parser;

import json.JsonSource;

/**
 * Parses a colour from a JSON source.
 */
public interface JsonValueParser {
    Object parseColor(JsonSource reader, float f);
}
