/*
 * Keeps the loaded user agents in memory and edits them through three child dialogs. A row tap
 * opens the action dialog, whose choice opens either the edit dialog for that position or the
 * delete confirmation. The add button opens the edit dialog with no position. Each edit or delete
 * changes the in-memory list, saves the whole list through userAgentSetting and refreshes the
 * adapter.
 */
package jp.syvozo.yuzubrowser.legacy.useragent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import adapter.ItemListener;
import jp.syvozo.yuzubrowser.R;
import list.AddButtonList;

/**
 * The user-agent list: a tap on a row offers edit / delete, the button adds an entry.
 */
public class UserAgentListFragment extends BaseHiltFragment implements ItemListener,
        UserAgentActionDialog.OnUserAgentActionListener, UserAgentEditDialog.OnUserAgentEditedListener,
        UserAgentDeleteDialog.OnDeleteConfirmedListener {
    f2.UserAgentSetting userAgentSetting;
    Context context;
    private ArrayList<UserAgent> userAgents;
    private UserAgentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter gets this same list object, so changes to userAgents appear after
        // notifyDataSetChanged.
        userAgents = userAgentSetting.load();
        adapter = new UserAgentAdapter(context, userAgents, this);
        return AddButtonList.create(inflater.getContext(), adapter, R.string.user_agent_add,
                v -> UserAgentEditDialog.newInstance().show(getChildFragmentManager(), "edit"));
    }

    @Override
    public void onItemClick(View view, int position) {
        UserAgentActionDialog.newInstance(position, userAgents.get(position)).show(getChildFragmentManager(), "action");
    }

    @Override
    public void onUserAgentActionSelected(int which, int pos, UserAgent userAgent) {
        // Choice 0 edits; any other choice asks to delete.
        if (which == 0) {
            UserAgentEditDialog.newInstanceForAgent(pos, userAgent).show(getChildFragmentManager(), "edit");
        } else {
            UserAgentDeleteDialog.newInstance(pos).show(getChildFragmentManager(), "delete");
        }
    }

    @Override
    public void onUserAgentEdited(int pos, String name, String userAgent) {
        // A negative position adds a new entry at the end; any other position replaces the entry
        // there.
        if (pos < 0) {
            userAgents.add(new UserAgent(name, userAgent));
        } else {
            userAgents.set(pos, new UserAgent(name, userAgent));
        }
        userAgentSetting.save(userAgents);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteConfirmed(int pos) {
        userAgents.remove(pos);
        userAgentSetting.save(userAgents);
        adapter.notifyDataSetChanged();
    }
}
