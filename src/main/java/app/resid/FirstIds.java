package app.resid;

/**
 * Binding-variable ids (BR), numbered like PropertyIds and resources.BindingVariables.
 */
public final class FirstIds {

  public static final int _all = 0;

  public static final int viewModel = 8;

}
