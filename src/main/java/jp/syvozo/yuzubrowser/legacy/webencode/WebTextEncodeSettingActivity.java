package jp.syvozo.yuzubrowser.legacy.webencode;

import android.os.Bundle;

/**
 * Shows the encoding picker and returns the chosen name in EXTRA_ENCODING.
 */
public class WebTextEncodeSettingActivity extends WebTextEncodeSettingBaseActivity {
    public static final String EXTRA_ENCODING = "encoding";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            new WebTextEncodeFragment().show(getSupportFragmentManager(), "encode");
        }
    }
}
