package app.resolver

/**
 * The resolver for SDK levels that have no newer one.
 */
open class ServiceResolver
