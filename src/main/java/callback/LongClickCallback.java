package callback;

import android.view.View;

/**
 * Long-click listener that reports to its Listener with the id it was built with.
 */
public final class LongClickCallback implements View.OnLongClickListener {
    private final Listener mListener;
    private final int mSourceId;

    public LongClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View view) {
        return mListener.onLongClick(mSourceId, view);
    }

    public interface Listener {
        boolean onLongClick(int sourceId, View view);
    }
}
