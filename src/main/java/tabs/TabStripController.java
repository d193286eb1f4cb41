/*
 * Keeps the ordered list of tab views and the selected index, and gives each tab click, long-click
 * and touch listeners that carry its position. Subclasses supply the view operations for their own
 * container; each structural change updates the list, moves views through those hooks, then
 * rebinds listeners so stored indices match new positions. Events go to a single TabListener,
 * which must be set before any tab is clicked, touched or selected. The sense value is the
 * vertical distance that counts as a swipe.
 */
package tabs;

import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import drawable.DividerDrawable;
import settings.PreferenceHolder;
import style.TabStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TabStripController {
    private int sense;
    private int selected = 0;
    private TabContainer.TabListener listener = null;
    /**
     * Mirrors the order of tab children in the container; entry i must be child i for detachView
     * and insertView to reach the right view.
     */
    private final List<View> tabViews = new ArrayList<>();

    public abstract DividerDrawable createDividerDrawable();

    public abstract void detachView(int index);

    public abstract void insertView(View view, int index);

    class TabLongClickListener implements View.OnLongClickListener {
        final int index;

        TabLongClickListener(int index) {
            this.index = index;
        }

        @Override
        public boolean onLongClick(View view) {
            listener.onTabLongClick(this.index);
            return true;
        }
    }

    public TabStripController() {
    }

    public void addTab(View tab) {
        bindTab(tab, tabViews.size());
        tabViews.add(tab);
    }

    public void applyStyle(LinearLayout bar, TabStyle tabStyle) {
        DividerDrawable divider = (DividerDrawable) bar.getDividerDrawable();
        // The TAB_DIVIDERS preference chooses the mode, and a null style counts as wanting
        // dividers. Colour order: an explicit dividerColor, else accentColor as base colour, else
        // white.
        if (isDividerVisible(PreferenceHolder.TAB_DIVIDERS.get().intValue(), tabStyle == null || tabStyle.showDividers)) {
            if (divider == null) {
                divider = createDividerDrawable();
                bar.setDividerDrawable(divider);
            }
            if (tabStyle != null && tabStyle.dividerColor != 0) {
                divider.setColor(tabStyle.dividerColor);
            } else if (tabStyle == null || tabStyle.accentColor == 0) {
                divider.setBaseColor(Color.WHITE);
            } else {
                divider.setBaseColor(tabStyle.accentColor);
            }
        } else {
            bar.setDividerDrawable(null);
        }
    }

    public void moveTab(int position, int newPosition, int select) {
        View tab = tabViews.remove(position);
        tabViews.add(newPosition, tab);
        // List and container change the same way, both removing then inserting. E.g. moving 0 to 2
        // among A, B, C gives B, C, A.
        detachView(position);
        insertView(tab, newPosition);
        selected = select;
        int count = tabViews.size();
        // Every tab is rebound because positions between the two indices shift by one.
        for (int i = 0; i < count; i++) {
            bindTab(tabViews.get(i), i);
        }
    }

    public void removeTab(int index) {
        View tabView = tabViews.get(index);
        // Listeners are cleared so the removed view stops reporting events with a stale index.
        tabView.setOnClickListener(null);
        tabView.setOnLongClickListener(null);
        tabView.setOnTouchListener(null);
        tabViews.remove(index);
        int count = tabViews.size();
        for (int i = 0; i < count; i++) {
            bindTab(tabViews.get(i), i);
        }
        detachView(index);
        // Keeps the selection on the same tab when an earlier one is removed; removing the
        // selected tab leaves the index unchanged, possibly past the end, which selectTab reports
        // as -1.
        if (selected > index) {
            selected--;
        }
    }

    public void selectTab(int value) {
        // A stale selection beyond the last tab is reported as -1
        listener.onSelectionChanged(selected < tabViews.size() ? selected : -1, value);
        selected = value;
    }

    public void setListener(TabContainer.TabListener listener) {
        this.listener = listener;
    }

    public void setSense(int sense) {
        this.sense = sense;
    }

    public void bindTab(View view, int index) {
        view.setOnClickListener(new TabClickListener(index));
        view.setOnLongClickListener(new TabLongClickListener(index));
        view.setOnTouchListener(new DragTouchListener(view, index));
    }

    public void swapTabs(int first, int second) {
        // Ordering the pair lets the higher index be detached first, so it does not shift the
        // lower one, and lets the lower slot be filled first, so each insert index still means the
        // intended slot.
        if (first > second) {
            int tmp = first;
            first = second;
            second = tmp;
        }
        if (first == selected) {
            selected = second;
        } else if (second == selected) {
            selected = first;
        }
        View firstView = tabViews.get(first);
        firstView.setOnClickListener(null);
        firstView.setOnLongClickListener(null);
        firstView.setOnTouchListener(null);
        View secondView = tabViews.get(second);
        secondView.setOnClickListener(null);
        secondView.setOnLongClickListener(null);
        secondView.setOnTouchListener(null);
        Collections.swap(tabViews, first, second);
        detachView(second);
        detachView(first);
        insertView(secondView, first);
        insertView(firstView, second);
        bindTab(firstView, second);
        bindTab(secondView, first);
    }

    // Mode 1 always shows dividers, mode 0 leaves it to the style
    private boolean isDividerVisible(int mode, boolean always) {
        return mode == 1 || (mode == 0 && always);
    }

    class TabClickListener implements View.OnClickListener {
        final int index;

        TabClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            // Clicking the selected tab reports onTabSelected; any other tab reports onTabChanged
            // with the current and clicked indices, and the selection itself is not changed here.
            if (selected == this.index) {
                listener.onTabSelected(this.index);
            } else {
                listener.onTabChanged(selected, this.index);
            }
        }
    }

    class DragTouchListener implements View.OnTouchListener {
        private GestureDetector gestureDetector;
        /**
         * Set once a swipe is reported so each drag gives at most one swipe callback until it is
         * reset.
         */
        boolean swipeHandled;
        private final int position;
        private final View tab;

        class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
            SwipeGestureListener() {
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!swipeHandled) {
                    if (e1 == null || e2 == null) {
                        return true;
                    }
                    // Compares raw screen Y of the first and current events; e.g. with sense 50, a
                    // 60 pixel drag down reports onSwipeDown and a 60 pixel drag up reports
                    // onSwipeUp.
                    int distance = (int) (e2.getRawY() - e1.getRawY());
                    if (distance > sense) {
                        swipeHandled = true;
                        listener.onSwipeDown(position);
                    }
                    if (distance < (-sense)) {
                        swipeHandled = true;
                        listener.onSwipeUp(position);
                    }
                }
                return false;
            }
        }

        DragTouchListener(View tab, int index) {
            this.tab = tab;
            this.position = index;
            this.swipeHandled = false;
            this.gestureDetector = new GestureDetector(tab.getContext(), new SwipeGestureListener());
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                // For these action codes swipeHandled is reset before the detector sees the event,
                // so a later scroll can report a swipe again.
                case 1:
                case 3:
                case 4:
                    this.swipeHandled = false;
                    break;
            }
            this.gestureDetector.onTouchEvent(event);
            // Every event reaches the detector, but the listener's return value decides whether
            // the touch is consumed.
            return listener.onTabTouch(this.tab, event, this.position, this.position == selected);
        }
    }
}
