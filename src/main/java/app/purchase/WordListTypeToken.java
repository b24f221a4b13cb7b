/*
 * A Gson type token that keeps the generic type List<WordEntry>, so a JSON array can be read back
 * as a list of entries.
 */
package app.purchase;

import java.util.List;

public final class WordListTypeToken extends com.google.gson.reflect.TypeToken<List<WordEntry>> {}
