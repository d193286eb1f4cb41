package jp.syvozo.yuzubrowser

import android.app.Application
import app.theme.ThemeManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Holds the app's one component, which plays every Hilt component (no annotation processor runs).
 */
class BrowserApplication : Application(), GeneratedComponentManager<Any> {
    private val component by lazy { AppComponent(this) }

    override fun onCreate() {
        super.onCreate()
        ThemeManager.init(this)
    }

    override fun generatedComponent(): Any = component
}
