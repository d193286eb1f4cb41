/*
 * Base for persisted items: it holds one data object that cannot be replaced and takes the
 * subtitle from it, while subclasses supply the title, checked state and JSON output.
 */
package app.model;

import android.content.Context;

import com.squareup.moshi.JsonWriter;

import java.io.Serializable;

abstract public class StoredItem<T extends ItemData> implements Serializable {
    private final T data;

    abstract public String getTitle(Context context);

    public String getSubtitle(Context context) {
        return data.getSubtitle(context);
    }

    public abstract boolean isChecked();
    public abstract void setChecked(final boolean checked);

    protected StoredItem(T data) {
        this.data = data;
    }

    public abstract boolean writeJson(JsonWriter writer);

    public final T getData() {
        return data;
    }
}
