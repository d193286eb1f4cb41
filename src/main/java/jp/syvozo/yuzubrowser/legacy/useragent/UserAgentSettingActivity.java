package jp.syvozo.yuzubrowser.legacy.useragent;

import android.os.Bundle;

/**
 * Shows the user-agent picker; the choice is stored for the browser's new tabs.
 */
public class UserAgentSettingActivity extends BaseUserAgentSettingActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            new UserAgentSettingFragment().show(getSupportFragmentManager(), "ua");
        }
    }
}
