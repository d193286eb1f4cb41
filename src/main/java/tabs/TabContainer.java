/*
 * Defines the operations both tab layouts offer (adding, removing, moving, swapping and selecting
 * tabs, styling, scrolling) and the listener that receives tab clicks, touches, long clicks and
 * vertical swipes as tab indices.
 */
package tabs;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import style.TabStyle;

public interface TabContainer {
    void swapTabs(int first, int second);

    void applyDefaultStyle();

    void moveTab(int position, int newPosition, int selected);

    void removeTab(int index);

    void scrollToTab(int index);

    void scrollLeft();

    void applyStyle(TabStyle tabStyle);

    void scrollRight();

    void addTab(View tab, LinearLayout.LayoutParams params);

    void setCurrentTab(int index);

    void setOnTabClickListener(TabListener listener);

    void setSense(int sense);

    /**
     * Indices passed to these callbacks are the positions tabs had when their listeners were last
     * bound.
     */
    interface TabListener {
        boolean onTabTouch(View tab, MotionEvent event, int index, boolean selected);

        void onSelectionChanged(int oldIndex, int newIndex);

        void onSwipeUp(int index);

        void onTabSelected(int index);

        void onTabChanged(int oldIndex, int newIndex);

        void onTabLongClick(int index);

        void onSwipeDown(int index);
    }
}
