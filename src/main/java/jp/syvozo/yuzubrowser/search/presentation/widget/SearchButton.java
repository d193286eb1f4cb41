/*
 * Image button that maps touch gestures to search actions. onTouchEvent feeds every event to a
 * GestureHandler, which calls back into the Listener methods here. onStateChange shows the up,
 * down or idle icon for the code it receives, and onSwipe resets the icon and forwards the gesture
 * to the ActionCallback. onCancel and onFinish only reset the icon. The callback is used without a
 * null check, so setActionCallback must be called before the user can tap or swipe.
 */
package jp.syvozo.yuzubrowser.search.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageButton;

import j7.SearchDrawables;

import m8.GestureHandler;

public class SearchButton extends AppCompatImageButton implements GestureHandler.Listener {

    private ActionCallback actionCallback;
    private final GestureHandler gestureHandler;

    public SearchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureHandler = new GestureHandler(context);
        gestureHandler.setListener(this);
    }

    @Override
    public void onClick() {
        actionCallback.onClick();
    }

    // Sense codes: 2 flick up, 8 flick down, 16 long press.
    @Override
    public boolean onSwipe(int sense) {
        // The icon resets before dispatch, so the button returns to idle whichever action follows.
        setImageResource(SearchDrawables.action_search_off);
        // A code other than 16, 2 or 8 only resets the icon.
        switch (sense) {
            case 16:
                actionCallback.onLongPress();
                break;
            case 2:
                actionCallback.onFlickUp();
                break;
            case 8:
                actionCallback.onFlickDown();
                break;
        }
        return false;
    }

    @Override
    public boolean onCancel() {
        setImageResource(SearchDrawables.action_search_off);
        return false;
    }

    @Override
    public boolean onStart() {
        return false;
    }

    @Override
    public boolean onFinish() {
        setImageResource(SearchDrawables.action_search_off);
        return false;
    }

    @Override
    public void onStateChange(int sense) {
        // Any code other than 8 or 2, 16 included, shows the idle icon.
        switch (sense) {
            case 8:
                setImageResource(SearchDrawables.action_search_down);
                break;
            case 2:
                setImageResource(SearchDrawables.action_search_up);
                break;
            default:
                setImageResource(SearchDrawables.action_search_off);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureHandler.onTouchEvent(event);
        // The handler only observes the event; super still handles it, and its return value
        // decides whether the event is consumed.
        return super.onTouchEvent(event);
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    public void setSense(int sense) {
        gestureHandler.setSense(sense);
    }

    public interface ActionCallback {
        void onFlickUp();

        void onFlickDown();

        void onLongPress();

        void onClick();
    }
}
