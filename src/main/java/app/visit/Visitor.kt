package app.visit

/**
 * Visits the nodes of a section tree (see app.codec.Section.accept).
 */
interface Visitor
