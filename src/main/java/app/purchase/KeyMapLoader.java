/*
 * Reads a key remapping file from a content URI into the static keyMap, one entry per line of two
 * space-separated integers, and returns a string resource ID that describes the outcome. The map
 * is replaced with an empty one before any checks, so a null URI leaves it empty, and a failed
 * read leaves it holding only the lines read before the failure. Each caught exception type maps
 * to its own message resource.
 */
package app.purchase;

import android.net.Uri;
import android.util.Log;

import com.zennemex.old.t9.keyboard.MyApplication;
import com.zennemex.old.t9.keyboard.R;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public final class KeyMapLoader {
    /**
     * Both keys and values are Integers parsed from each line's two fields, and a repeated first
     * number keeps the last value read for it.
     */
    public static HashMap keyMap = new HashMap();
    public static String TAG = "KeyMap";

    public static int loadKeyMap(Uri uri) {
        keyMap = new HashMap();
        if (uri == null) {
            return R.string.error_msg_invalid_uri;
        } else {

            Log.d(TAG, "Attemping to load keys from:" + uri.getPath() + "encoded:" + uri.getPath() + " lastPathSegment:" + uri.getLastPathSegment());
            BufferedReader reader = null;

            try {
                InputStream inputStream = MyApplication.getAppContext().getContentResolver().openInputStream(uri);
                reader = new BufferedReader(new InputStreamReader(inputStream));

                String line;
                while((line = reader.readLine()) != null) {
                    // The split is on single spaces, so "5  9" with two spaces yields three fields
                    // and that line is skipped without an error.
                    String[] parts = line.split(" ");
                    // Lines starting with # are skipped, and so is any line with a field count
                    // other than two: "5 9" maps 5 to 9, while "5 9 1" is ignored.
                    if (parts.length == 2 && !line.startsWith("#")) {
                        try {
                            keyMap.put(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
                        } catch (NumberFormatException e) {
                            Log.w(TAG, "Invalid number found");
                            reader.close();
                            return R.string.error_msg_keymap_file_line_reading_error;
                        }
                    }
                }
                reader.close();

                Log.d(TAG, "Done.");
            } catch (FileNotFoundException e) {
                Log.e(TAG, e.getMessage());
                return R.string.pref_reloadKeysNoFile;
            } catch (IOException e) {
                Log.e(TAG, "Error while reading file.");

                try {
                    reader.close();
                } catch (IOException closeError) {
                }

                return R.string.error_msg_keymap_file_reading_error;
            } catch (SecurityException e) {
                Log.e(TAG, e.getMessage());
                return R.string.error_msg_keymap_file_security_exception;
            } catch (IllegalArgumentException e) {
                Log.e(TAG, e.getMessage());
                return R.string.external_storage_missing;
            }

            // A file that reads without error but contains no valid lines is still reported as a
            // failure.
            if(keyMap.isEmpty()) {
                return R.string.error_msg_no_keymaps_found;
            } else {
                return R.string.msg_keymap_loaded;
            }
        }
    }
}
