package app.model;

import android.content.Context;

import java.io.Serializable;

/**
 * The data a StoredItem holds.
 */
public interface ItemData extends Serializable {
    String getSubtitle(Context context);
}
