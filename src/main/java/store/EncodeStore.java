/*
 * Persists the encoding list as a JSON array of names in a private preferences file. load rebuilds
 * WebTextEncode objects from it, and save writes each one's encoding name back in list order.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import jp.syvozo.yuzubrowser.legacy.webencode.WebTextEncode;

/**
 * Keeps the list of text encodings as a JSON array in SharedPreferences.
 */
public class EncodeStore {
    private static final String KEY = "encodes";
    private final SharedPreferences preferences;

    public EncodeStore(Context context) {
        preferences = context.getSharedPreferences("web_text_encode", Context.MODE_PRIVATE);
    }

    public ArrayList<WebTextEncode> load() {
        ArrayList<WebTextEncode> list = new ArrayList<>();
        try {
            // A missing key yields a built-in list of three names. Malformed JSON is swallowed,
            // and load returns whatever entries were added before the error.
            JSONArray array = new JSONArray(preferences.getString(KEY, "[\"UTF-8\",\"Shift_JIS\",\"EUC-JP\"]"));
            for (int i = 0; i < array.length(); i++) list.add(new WebTextEncode(array.getString(i)));
        } catch (JSONException ignored) {
        }
        return list;
    }

    public void save(List<WebTextEncode> list) {
        JSONArray array = new JSONArray();
        for (WebTextEncode encode : list) array.put(encode.getEncoding());
        preferences.edit().putString(KEY, array.toString()).apply();
    }
}
