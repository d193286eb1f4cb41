package jp.syvozo.yuzubrowser.adblock.ui.abp;

public interface AbpListInjector {
  /**
   * Implemented by the app's component; AbpListFragment asks for it in onAttach.
   */
  void inject(AbpListFragment fragment);
}
