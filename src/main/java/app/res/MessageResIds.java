package app.res;

public final class MessageResIds {
    /**
     * Label of the confirm button that opens another app.
     */
    public static final int openExternalApp = app.R.string.open_external_app;
}
