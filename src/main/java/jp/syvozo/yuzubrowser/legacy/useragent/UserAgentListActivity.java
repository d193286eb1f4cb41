/*
 * Hosts UserAgentListFragment in the content view, adding it only on a fresh start so a recreated
 * activity keeps the restored fragment.
 */
package jp.syvozo.yuzubrowser.legacy.useragent;

import android.os.Bundle;

/**
 * Settings screen that edits the list of user agents.
 */
public class UserAgentListActivity extends BaseUserAgentListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new UserAgentListFragment()).commit();
        }
    }
}
