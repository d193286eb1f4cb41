package app.util.mapping

/**
 * Something through which held values are changed.
 */
interface ValueAccessor
