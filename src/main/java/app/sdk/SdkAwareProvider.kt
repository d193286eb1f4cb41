/*
 * Uses ModernServiceResolver when the API level is at least 24 or cannot be determined, and
 * otherwise uses the base resolver.
 */
package app.sdk

import app.resolver.ServiceResolver
import app.resolver.modern.ModernServiceResolver
import app.sdk.base.BaseSdkProvider

open class SdkAwareProvider : BaseSdkProvider() {

    private fun isApiAtLeast(api: Int): Boolean {
        val sdkInt = SdkIntHolder.sdkInt
        // An unknown level (null) counts as new enough.
        return sdkInt == null || sdkInt >= api
    }

    override fun createResolver(): ServiceResolver = if (isApiAtLeast(24)) ModernServiceResolver() else super.createResolver()

    private object SdkIntHolder {
        // Looked up by reflection so that this also works where android.os.Build is missing
        @JvmField
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
