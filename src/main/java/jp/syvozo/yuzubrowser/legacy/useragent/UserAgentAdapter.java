/*
 * Binds a list of UserAgent items to rows that show each agent's name above its user-agent string.
 * The context, items and listener are handed to ArrayListAdapter, which calls back here to create
 * and bind each row.
 */
package jp.syvozo.yuzubrowser.legacy.useragent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import adapter.ArrayListAdapter;
import adapter.ItemListener;
import app.resid.LayoutRes;

public class UserAgentAdapter extends ArrayListAdapter<UserAgent, UserAgentAdapter.UserAgentViewHolder> {

    public UserAgentAdapter(Context context, ArrayList<UserAgent> items, ItemListener listener) {
        super(context, items, listener);
    }

    @Override
    protected UserAgentViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached to it. The holder
        // also receives this adapter, which it passes on to its base class.
        return new UserAgentViewHolder(inflater.inflate(LayoutRes.userAgentItem, parent, false), this);
    }

    class UserAgentViewHolder extends ArrayListAdapter.ArrayViewHolder<UserAgent> {
        TextView titleView, subtitleView;

        public UserAgentViewHolder(View itemView, UserAgentAdapter adapter) {
            super(itemView, adapter);

            // Uses the platform ids text1 and text2, so the item layout must contain views with
            // these ids.
            titleView = itemView.findViewById(android.R.id.text1);
            subtitleView = itemView.findViewById(android.R.id.text2);
        }

        @Override
        public void bind(UserAgent item) {
            // The base bind runs first, then the two text views are filled from the item.
            super.bind(item);

            titleView.setText(item.getName());
            subtitleView.setText(item.getUserAgent());
        }
    }
}
