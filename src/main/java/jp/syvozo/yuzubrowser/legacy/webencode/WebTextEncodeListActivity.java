/*
 * Hosts the fragment that edits the encoding list as the screen's whole content.
 */
package jp.syvozo.yuzubrowser.legacy.webencode;

import android.os.Bundle;

/**
 * Settings screen that edits the list of text encodings.
 */
public class WebTextEncodeListActivity extends WebTextEncodeListBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first start: after recreation the fragment manager restores the fragment, and
        // replacing it would discard that one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new WebTextEncodeOptionsFragment()).commit();
        }
    }
}
