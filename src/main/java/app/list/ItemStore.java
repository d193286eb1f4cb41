/*
 * Places each item store's JSON file in the private app directory pattern1, under the given file
 * name.
 */
package app.list;

import android.content.Context;

import java.io.File;

import app.model.JsonFileStore;

abstract public class ItemStore<T extends ListItem> extends JsonFileStore<T> {

    public ItemStore(Context context, String fileName) {
        super(context, new File(context.getDir("pattern1", Context.MODE_PRIVATE), fileName));
    }
}
