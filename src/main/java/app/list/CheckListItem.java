/*
 * Holds one check list row: a fixed title and a mutable checked flag, serialized as two
 * consecutive JSON values, title then checked.
 */
package app.list;

import android.content.Context;

import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * A row of CheckListActivity: a title and a checked state, written as [title, checked].
 */
public class CheckListItem extends ListItem {
    private final String title;
    private boolean checked;

    public CheckListItem(ListItemData data, String title, boolean checked) {
        super(data);
        this.title = title;
        this.checked = checked;
    }

    @Override
    public String getTitle(Context context) {
        return title;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean writeJson(JsonWriter writer) {
        try {
            // A writer failure returns false instead of throwing. The write order must match the
            // read order in CheckListStore.readItem.
            writer.value(title).value(checked);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
