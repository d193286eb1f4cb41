/*
 * Adds nothing to MutableLiveData and behaves exactly as one.
 */
package jp.syvozo.yuzubrowser.core.lifecycle;

import androidx.lifecycle.MutableLiveData;

public class ValueLiveData<T> extends MutableLiveData<T> {
}
