/*
 * Orders AppEntry objects by label using the default-locale Collator, so sorting follows language
 * rules rather than raw character codes.
 */
package app.shortcut;

import java.text.Collator;
import java.util.Comparator;

public class LabelComparator implements Comparator<AppEntry> {
    private final static Collator COLLATOR = Collator.getInstance();

    @Override
    public int compare(final AppEntry lhs, final AppEntry rhs) {
        return COLLATOR.compare(lhs.getLabel(), rhs.getLabel());
    }
}
