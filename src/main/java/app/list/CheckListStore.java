/*
 * Loads check list rows from checklist.json through ItemStore. It rebuilds each row from a string,
 * then a boolean, and gives each row fresh DefaultItemData.
 */
package app.list;

import android.content.Context;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import data.DefaultItemData;
import util.ErrorReporter;

public class CheckListStore extends ItemStore<CheckListItem> {

    public CheckListStore(Context context) {
        super(context, "checklist.json");
    }

    /**
     * An item that cannot be read is reported and kept as a null slot.
     */
    @Override
    protected CheckListItem readItem(JsonReader reader) {
        try {
            // Reads values in the order CheckListItem.writeJson writes them: title, then checked.
            return new CheckListItem(new DefaultItemData(), reader.nextString(), reader.nextBoolean());
        } catch (IOException | JsonDataException e) {
            ErrorReporter.report(e);
            return null;
        }
    }
}
