/*
 * The component implements this single entry point to fill ReaderFragment's injected members.
 */
package jp.syvozo.yuzubrowser.legacy.reader;

public interface ReaderFragmentInjector {

	void inject(ReaderFragment fragment);
}
