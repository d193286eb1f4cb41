/*
 * Layout ids: one fixed number and two taken from the generated R class.
 */
package app.res;

public final class LayoutResIds {
    public static final int firstRes = 2131558414;
    public static final int openExternalAppLayout = app.R.layout.open_external_app;
    public static final int downloadHistoryDeleteLayout = app.R.layout.download_history_delete;
}
