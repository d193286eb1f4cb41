package app.list;

import android.view.View;

public interface ItemListener {
    void onItemClick(View v, int position);

    boolean onItemLongClick(View v, int position);
}
