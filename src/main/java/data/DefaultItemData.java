package data;

import android.content.Context;

import app.list.ListItemData;

/**
 * Data of an item made by the New button: a tap on it runs action 4, which does nothing.
 */
public class DefaultItemData implements ListItemData {
    @Override
    public int getKind() {
        return 4;
    }

    @Override
    public String getSubtitle(Context context) {
        return "";
    }
}
