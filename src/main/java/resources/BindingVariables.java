package resources;

/**
 * Binding-variable ids of the search bindings. One numbering across the project (also
 * app.resid.PropertyIds and FirstIds): all is 0, every other name is its 1-based position among the
 * sorted variable names of app/search/databinding and app/ui/binding.
 */
public final class BindingVariables {
    public static final int all = 0;
    public static final int adapter = 1;
    public static final int callback = 2;
    public static final int model = 6;
    public static final int viewModel = 8;
}
