/*
 * Hosts a CheckerListFragment in the container layout. When the activity is started with the
 * block-image action, the intent's EXTRA_TEXT is read as a URL and wrapped with a ResourceChecker
 * in a NormalChecker, which is passed as the fragment's CHECKER argument. With any other action,
 * the fragment gets an empty argument bundle.
 */
package jp.syvozo.yuzubrowser.legacy.resblock;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.checker.normal.NormalChecker;
import resource.ResourceChecker;

import app.checker.CheckerListFragment;

import app.resid.LayoutRes;
import app.resid.SecondIds;

import ui.BaseActivity;

public class ResourceBlockListActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutRes.CONTAINER_ACTIVITY);

		Fragment fragment = new CheckerListFragment();
		Bundle args = new Bundle();

		if ("jp.syvozo.yuzubrowser.action.action_block_image".equals(getIntent().getAction())) {
			// If the extra is absent this is null, and it is passed on to NormalChecker unchanged.
			String url = getIntent().getStringExtra(Intent.EXTRA_TEXT);

			args.putSerializable("CHECKER", new NormalChecker(new ResourceChecker(), url, false));
		}

		fragment.setArguments(args);
		getSupportFragmentManager().beginTransaction()
				.replace(SecondIds.CONTAINER, fragment)
				.commit();
	}

}
