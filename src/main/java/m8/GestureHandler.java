/*
 * Turns MotionEvents into listener calls. A down stores the start Y and resets the state, and each
 * move reclassifies the touch and reports only a change. An up ends as onSwipe for a non-zero
 * class, or as onClick then onFinish otherwise. The listener must be set before the first event.
 */
package m8;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Reads a touch as a click, a flick up (sense 2), a flick down (8) or a long press (16). A flick
 * is a vertical move longer than the sense distance.
 */
public class GestureHandler {
    private final long longPressTimeout = ViewConfiguration.getLongPressTimeout();
    private int sense;
    private Listener listener;
    private float startY;
    private int state;

    public GestureHandler(Context context) {
        sense = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setSense(int sense) {
        this.sense = sense;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                state = 0;
                return listener.onStart();
            case MotionEvent.ACTION_MOVE: {
                int now = senseOf(event);
                if (now != state) {
                    state = now;
                    listener.onStateChange(now);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                int now = senseOf(event);
                // A long press (16) also ends here through onSwipe, and then neither onClick nor
                // onFinish runs.
                if (now != 0) {
                    return listener.onSwipe(now);
                }
                listener.onClick();
                return listener.onFinish();
            }
            case MotionEvent.ACTION_CANCEL:
                return listener.onCancel();
        }
        return false;
    }

    private int senseOf(MotionEvent event) {
        // Screen Y grows downward. With sense 24 and a start at y=500, an event at y=470 gives
        // dy=-30 and returns 2, while y=520 stays inside the threshold.
        float dy = event.getY() - startY;
        if (dy < -sense) {
            return 2;
        }
        if (dy > sense) {
            return 8;
        }
        // No timer runs, so a long press is seen only when a move or up event arrives at least
        // longPressTimeout ms after the down.
        return event.getEventTime() - event.getDownTime() >= longPressTimeout ? 16 : 0;
    }

    public interface Listener {
        void onClick();

        boolean onSwipe(int sense);

        boolean onCancel();

        boolean onStart();

        boolean onFinish();

        void onStateChange(int sense);
    }
}
