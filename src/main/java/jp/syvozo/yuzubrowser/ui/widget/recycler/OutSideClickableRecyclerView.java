/*
 * A RecyclerView subclass that declares only the (Context, AttributeSet) constructor, the one a
 * layout inflater calls, and changes no behaviour.
 */
package jp.syvozo.yuzubrowser.ui.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The suggestion list of the search screen.
 */
public class OutSideClickableRecyclerView extends RecyclerView {

    public OutSideClickableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
