package jp.syvozo.yuzubrowser

import android.app.Application
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Holds the app's one component, which plays every Hilt component (no annotation processor runs).
 */
class BrowserApplication : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component
}
