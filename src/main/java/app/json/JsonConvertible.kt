/*
 * Declares a single method, toJson, which implementing types use to return a String.
 */
package app.json

interface JsonConvertible {
    fun toJson(): String
}
