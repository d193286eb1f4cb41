package app.resid;

/**
 * Binding-variable ids (BR) shared by every binding: _all is 0, and each other name is its 1-based
 * place in the sorted list adapter, callback, handler, item, layoutManager, model, query, viewModel.
 */
public final class PropertyIds {

  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int handler = 3;

  public static final int item = 4;

  public static final int layoutManager = 5;

  public static final int viewModel = 8;

}
