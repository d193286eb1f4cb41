/*
 * Keeps an in-memory list of items and reads it from or writes it to one JSON file. The file holds
 * an outer array with one inner array per item; subclasses parse an item's contents with readItem,
 * and each item writes its own contents with writeJson. The constructor loads the file at once,
 * and callers change the list through the index methods and then call save to persist it.
 */
package app.model;

import android.content.Context;
import android.widget.Toast;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import okio.Okio;
import util.ErrorReporter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.PatternSyntaxException;

public abstract class JsonFileStore<T extends StoredItem<?>> {
    private final File file;
    /**
     * Called with the reader just inside an item's inner array; it must consume exactly that
     * item's values so that the closing bracket comes next.
     */
    protected abstract T readItem(JsonReader reader);

    public void insertItem(int index, T item) {
        items.add(index, item);
    }

    public void addItem(T item) {
        items.add(item);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public int indexOf(T item) {
        return items.indexOf(item);
    }

    private final ArrayList<T> items;

    public ArrayList<T> getItems() {
        return items;
    }

    public JsonFileStore(Context context, File file) {
        this.items = new ArrayList<>();
        this.file = file;
        load(context);
    }

    // Each stored item is wrapped in its own inner array.
    public boolean load(Context context) {
        // Clearing first means a missing file gives an empty list and a failed read keeps only the
        // items read before the error.
        this.items.clear();
        if (file.exists() && file.isFile()) {
            try (JsonReader reader = JsonReader.of(Okio.buffer(Okio.source(file)))) {
                if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
                    return false;
                }
                reader.beginArray();

                while (reader.hasNext()) {
                    if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
                        return false;
                    }
                    reader.beginArray();
                    T item = readItem(reader);
                    this.items.add(item);
                    // Reading stops at the first inner array with leftover values, keeping the
                    // items already added.
                    if (reader.peek() != JsonReader.Token.END_ARRAY) {
                        return false;
                    }
                    reader.endArray();
                }
                reader.endArray();
            } catch (PatternSyntaxException | IOException e) {
                ErrorReporter.report(e);
                // Errors are reported and shown as a toast instead of being thrown.
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            return true;
        }
        return false;
    }

    public T removeItem(int position) {
        return this.items.remove(position);
    }

    public boolean save(Context context) {
        try (JsonWriter writer = JsonWriter.of(Okio.buffer(Okio.sink(file)))) {
            writer.beginArray();
            for (T item : items) {
                // Null items are skipped, so they are not written and are gone after the next
                // load.
                if (item != null) {
                    writer.beginArray();
                    item.writeJson(writer);
                    writer.endArray();
                }
            }
            writer.endArray();
            return true;
        } catch (IOException e) {
            ErrorReporter.report(e);
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return false;
    }

    public void setItem(int position, T item) {
        this.items.set(position, item);
    }
}
