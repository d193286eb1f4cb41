/*
 * Supplies a plain ServiceResolver; subclasses may override createResolver.
 */
package app.sdk.base

import app.resolver.ServiceResolver

open class BaseSdkProvider {
    open fun createResolver(): ServiceResolver = ServiceResolver()
}
