/*
 * A named, sized node that links to a parent and accepts a Visitor.
 */
package app.codec

import app.visit.Visitor

interface Section {
    var parent: Section?

    fun getName(): String

    val isClosed: Boolean

    fun accept(visitor: Visitor): Boolean

    fun getSize(): Int
}
