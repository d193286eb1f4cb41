/*
 * Lays tab views out in one horizontal row that does not scroll, with each tab weighted to share
 * the row's spare width. An inner TabStripController keeps the tab list, listeners and selection,
 * and its view hooks add and remove children of this layout directly. The scroll methods do
 * nothing here.
 */
package tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import drawable.DividerDrawable;
import style.TabStyle;

public class LinearTabLayout extends LinearLayout implements TabContainer {
    private final TabStripController delegate = new LinearTabController();

    /**
     * Connects the shared controller to this layout: detaching and inserting tabs act on this
     * LinearLayout's own children, so controller indices are child indices.
     */
    class LinearTabController extends TabStripController {
        LinearTabController() {
        }

        @Override
        public DividerDrawable createDividerDrawable() {
            return new DividerDrawable(LinearTabLayout.this.getContext());
        }

        @Override
        public void insertView(View tab, int index) {
            LinearTabLayout.this.addView(tab, index);
        }

        @Override
        public void detachView(int index) {
            LinearTabLayout.this.removeViewAt(index);
        }
    }

    public LinearTabLayout(Context context) {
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

    /**
     * A fixed row has nothing to scroll, so this method, scrollLeft and scrollRight are left
     * empty.
     */
    @Override
    public void scrollToTab(int index) {
    }

    @Override
    public void scrollLeft() {
    }

    @Override
    public void moveTab(int position, int newPosition, int selected) {
        this.delegate.moveTab(position, newPosition, selected);
    }

    @Override
    public void removeTab(int index) {
        this.delegate.removeTab(index);
    }

    @Override
    public void applyStyle(TabStyle tabStyle) {
        this.delegate.applyStyle(this, tabStyle);
    }

    @Override
    public void scrollRight() {
    }

    @Override
    public void addTab(View tab, LayoutParams params) {
        // The controller binds the tab with index tabViews.size() before the view is appended,
        // which matches its child index while the row holds only tabs.
        this.delegate.addTab(tab);
        // Weight 1 on every tab in a horizontal row splits spare width evenly between them; the
        // caller's params object is changed in place.
        params.weight = 1.0f;
        addView(tab, params);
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

    public LinearTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
