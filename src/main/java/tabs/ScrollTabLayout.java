/*
 * Shows tabs in a horizontally scrolling strip: a private horizontal LinearLayout inside this
 * scroll view holds the tab views, with dividers drawn between them. The same TabStripController
 * keeps bindings and selection, and its view hooks act on that inner row. Styling is applied to
 * the row rather than to the scroll view. Scroll requests are posted to run later instead of
 * running inside the caller.
 */
package tabs;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import drawable.DividerDrawable;
import style.TabStyle;

public class ScrollTabLayout extends HorizontalScrollView implements TabContainer {
    private final TabStripController delegate = new ScrollTabController();
    /**
     * Handler tied to the looper of the thread that builds the view; scrollLeft and scrollRight
     * post their reusable tasks through it.
     */
    private Handler handler = new Handler();
    private final Runnable scrollLeftTask = new ScrollLeftTask();
    private final Runnable scrollRightTask = new ScrollRightTask();
    private final LinearLayout container;

    class ScrollTabController extends TabStripController {
        ScrollTabController() {
        }

        @Override
        public DividerDrawable createDividerDrawable() {
            return new DividerDrawable(ScrollTabLayout.this.getContext());
        }

        @Override
        public void insertView(View tab, int index) {
            ScrollTabLayout.this.container.addView(tab, index);
        }

        @Override
        public void detachView(int index) {
            ScrollTabLayout.this.container.removeViewAt(index);
        }
    }

    class ScrollRightTask implements Runnable {
        ScrollRightTask() {
        }

        @Override
        public void run() {
            ScrollTabLayout.this.fullScroll(66);
        }
    }

    class ScrollLeftTask implements Runnable {
        ScrollLeftTask() {
        }

        @Override
        public void run() {
            ScrollTabLayout.this.fullScroll(17);
        }
    }

    public ScrollTabLayout(Context context) {
        this(context, null);
    }

    @Override
    public void swapTabs(int first, int second) {
        this.delegate.swapTabs(first, second);
    }

    @Override
    public void applyDefaultStyle() {
        applyStyle(TabStyle.getDefault());
    }

    @Override
    public void moveTab(int position, int newPosition, int selected) {
        this.delegate.moveTab(position, newPosition, selected);
    }

    @Override
    public void removeTab(int index) {
        // The scroll offset is saved and restored so removing a tab does not move the strip;
        // HorizontalScrollView.scrollTo clamps it if the strip became shorter.
        int scrollX = getScrollX();
        this.delegate.removeTab(index);
        scrollTo(scrollX, 0);
    }

    @Override
    public void scrollToTab(final int position) {
        // Posted to the view's message queue, so child positions are read when the runnable runs
        // rather than at call time.
        post(new Runnable() {
            @Override
            public void run() {
                int currentScroll = ScrollTabLayout.this.getScrollX();
                View target = ScrollTabLayout.this.container.getChildAt(position);
                // An index past the end falls back to the last tab; with one tab or none the
                // method returns without scrolling.
                if (target == null) {
                    if (ScrollTabLayout.this.container.getChildCount() <= 1) {
                        return;
                    }
                    target = ScrollTabLayout.this.container.getChildAt(ScrollTabLayout.this.container.getChildCount() - 1);
                }
                int left = target.getLeft();
                // Scrolls only when the tab lies wholly outside the visible span. E.g. scroll 0,
                // width 300, tab spanning 350 to 450: right 450 > 0 holds but left 350 < 300
                // fails, so it scrolls to 350, putting the tab's left edge at the view's left
                // edge.
                if (!(target.getRight() > currentScroll && left < ScrollTabLayout.this.getWidth() + currentScroll)) {
                    ScrollTabLayout.this.smoothScrollTo(left, 0);
                }
            }
        });
    }

    @Override
    public void scrollLeft() {
        this.handler.post(this.scrollLeftTask);
    }

    @Override
    public void applyStyle(TabStyle tabStyle) {
        this.delegate.applyStyle(this.container, tabStyle);
    }

    @Override
    public void scrollRight() {
        this.handler.post(this.scrollRightTask);
    }

    @Override
    public void addTab(View tab, LinearLayout.LayoutParams params) {
        this.delegate.addTab(tab);
        this.container.addView(tab, params);
    }

    @Override
    public void setCurrentTab(int index) {
        this.delegate.selectTab(index);
    }

    @Override
    public void setOnTabClickListener(TabListener listener) {
        this.delegate.setListener(listener);
    }

    @Override
    public void setSense(int sense) {
        this.delegate.setSense(sense);
    }

    public ScrollTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // Tabs live in this row, so the scroll view's single child is the row itself.
        this.container = new LinearLayout(context);
        this.container.setOrientation(LinearLayout.HORIZONTAL);
        this.container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        addView(this.container);
    }
}
