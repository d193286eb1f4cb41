/*
 * Adapts the data-binding OnTextChanged callback to a listener that also receives the source id
 * fixed at construction, so one listener can serve several text fields and tell them apart. The
 * text, start, before and count arguments pass through unchanged.
 */
package handler;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Forwards text changes to a binding, tagged with the source id the binding gave.
 */
public final class TextChangeHandler implements TextViewBindingAdapter.OnTextChanged {
    private final TextChangeListener listener;
    private final int sourceId;

    public TextChangeHandler(TextChangeListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.onTextChanged(sourceId, s, start, before, count);
    }

    public interface TextChangeListener {
        void onTextChanged(int sourceId, CharSequence s, int start, int before, int count);
    }
}
