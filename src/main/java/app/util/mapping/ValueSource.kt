package app.util.mapping

/**
 * Something that holds values of type [V].
 */
interface ValueSource<V>
