package app.resolver.modern

import app.resolver.ServiceResolver

/**
 * The resolver for API 24 and later.
 */
class ModernServiceResolver : ServiceResolver()
