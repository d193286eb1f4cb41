/*
 * The component implements this single entry point to fill ReaderActivity's injected members.
 */
package jp.syvozo.yuzubrowser.legacy.reader;

public interface ReaderActivityInjector {

	void inject(ReaderActivity activity);
}
