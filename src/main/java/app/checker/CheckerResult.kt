package app.checker

import app.model.StoredItem
import resource.ResourceChecker

/** A resource block rule kept in [ResourceCache]. */
abstract class CheckerResult(data: ResourceChecker) : StoredItem<ResourceChecker>(data) {
    /** True when a request for [url] is to be blocked. */
    abstract fun matches(url: String): Boolean
}
