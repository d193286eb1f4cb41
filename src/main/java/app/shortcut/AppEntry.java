/*
 * Mutable record for one listed app, holding its label, package name, class name and icon.
 * AppListLoader fills it through the setters, and AppListAdapter and LabelComparator read it back.
 */
package app.shortcut;

import android.graphics.drawable.Drawable;

public class AppEntry {
    private String label;
    /**
     * Name of the target component. ShortcutPickerFragment pairs it with the package name to
     * launch the entry.
     */
    private String className;
    private String packageName;
    private Drawable icon;

    public String getLabel() {
        return label;
    }

    public String getClassName() {
        return className;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setClassName(final String className) {
        this.className = className;
    }

    public void setIcon(final Drawable icon) {
        this.icon = icon;
    }

    public void setPackageName(final String packageName) {
        this.packageName = packageName;
    }
}
