package app.util.mapping

import app.util.function.ValueFunction

/**
 * Gives values of type [V] looked up by keys of type [T].
 */
interface ValueMapping<T, V> : ValueSource<V>, ValueFunction<T, V> {

    /**
     * The [MutableValueMapping] belonging to this [ValueMapping].
     */
    val editor: MutableValueMapping<T, V>

    /**
     * Lookup by key is also usable as the [] operator.
     */
    override operator fun get(key: T): V

    /**
     * The mutable form does not extend ValueMapping, only ValueAccessor and ValueFunction.
     */
    interface MutableValueMapping<T, V> : ValueAccessor, ValueFunction<T, V>
}
