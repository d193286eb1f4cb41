/*
 * A plain View with only the constructor that layout inflation uses; it adds no drawing or
 * behavior of its own.
 */
package jp.syvozo.yuzubrowser.search.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Icon of a search-URL row.
 */
public class SearchSimpleIconView extends View {

    public SearchSimpleIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
