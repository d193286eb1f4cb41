package jp.syvozo.yuzubrowser.adblock;

/**
 * Mapper of a module with no binding layouts: the same as the bookmark module's.
 */
public class DataBinderMapperImpl extends jp.syvozo.bookmark.DataBinderMapperImpl {
}
