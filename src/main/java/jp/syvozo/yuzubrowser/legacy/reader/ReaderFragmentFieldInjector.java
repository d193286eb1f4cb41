/*
 * Assigns the given ReaderSource straight to the fragment's readerSource field, with no checks.
 */
package jp.syvozo.yuzubrowser.legacy.reader;

import source.ReaderSource;

public final class ReaderFragmentFieldInjector {

	public static void injectMembers(ReaderFragment injectee, ReaderSource readerSource) {
		injectee.readerSource = readerSource;
	}
}
