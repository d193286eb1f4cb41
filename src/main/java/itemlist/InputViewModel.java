/*
 * Holds one observable text value; getText always returns the same instance.
 */
package itemlist;

import jp.syvozo.yuzubrowser.core.lifecycle.ValueLiveData;

public class InputViewModel {
    private final ValueLiveData<String> text = new ValueLiveData<>();

    public ValueLiveData<String> getText() {
        return text;
    }
}
