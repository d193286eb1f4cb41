/*
 * Exposes the download list row layout id from R.
 */
package resources;

import jp.syvozo.yuzubrowser.download.R;

public final class LayoutResources {

  public static final int fragment_download_list_item = R.layout.fragment_download_list_item;

}
