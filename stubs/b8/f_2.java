// Stand-in for Firebase Remote Config's config container b8.f_2: a, the key/value configs; g, the fetch time
// of defaults (they were never fetched).
package b8;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class f_2 {
    public static final Date g = new Date(0L);
    public final JSONObject a;

    /** Keeps its own copy of configs; the fetch time, experiments, personalization and version are not used here. */
    public f_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization,
            long templateVersion) throws JSONException {
        a = new JSONObject(configs.toString());
    }
}
