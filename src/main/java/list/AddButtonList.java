/*
 * Builds a list screen in code with no XML: a vertical LinearLayout with a button first and a
 * RecyclerView under it. The caller owns the adapter and the click handler, and nothing is kept
 * after create returns.
 */
package list;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The view of a list screen: an add button over a RecyclerView that shows the adapter.
 */
public final class AddButtonList {
    private AddButtonList() {
    }

    /**
     * addText reaches Button.setText(int), so it must be a string resource id, not the text
     * itself.
     */
    public static View create(Context context, RecyclerView.Adapter<?> adapter, int addText, View.OnClickListener onAdd) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        Button add = new Button(context);
        add.setText(addText);
        add.setOnClickListener(onAdd);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(add);
        layout.addView(recyclerView);
        return layout;
    }
}
