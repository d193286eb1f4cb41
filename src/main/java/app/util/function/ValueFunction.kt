package app.util.function

/**
 * Gives a value of type [V] for a key of type [T].
 */
interface ValueFunction<T, V> {
    operator fun get(key: T): V
}
