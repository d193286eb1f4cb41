/*
 * An abstract RecyclerView adapter over generic view holders, adding no members.
 */
package actionlist;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ActionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
