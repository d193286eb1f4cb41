package androidx.databinding;

/**
 * The app's root data-binding mapper, which DataBindingUtil instantiates by name; the browser
 * module's mapper collects all the others.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.syvozo.yuzubrowser.browser.DataBinderMapperImpl());
  }
}
