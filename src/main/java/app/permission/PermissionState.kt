package app.permission

/**
 * fromValue must stay in step with these codes; any other integer throws IllegalArgumentException.
 */
enum class PermissionState(
    val code: Int,
) {
    /** The permission state has not yet been set. */
    UNCONFIGURED(0),

    /** The permission state is granted. */
    GRANTED(1),

    /** The permission state is denied. */
    DENIED(2),
    ;

    companion object {
        /**
         * Returns the [PermissionState] for the specified integer [code].
         */
        fun fromValue(code: Int): PermissionState =
            when (code) {
                0 -> UNCONFIGURED
                1 -> GRANTED
                2 -> DENIED
                else -> throw IllegalArgumentException("Illegal state: $code")
            }
    }
}
