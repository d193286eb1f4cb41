/*
 * Serves as the whole dependency graph of the app: one object implements the application,
 * retained, activity, fragment, view-model and service components together with every screen's
 * injector interface. Each builder method returns this object itself, so every component level
 * shares the same lazily created instances. The inject methods push those shared objects into
 * screens through their field-setter helpers or direct property writes. The two init blocks set up
 * PreferenceHolder and then BroadcastSender during construction, before any inject method can be
 * called.
 */
package jp.syvozo.yuzubrowser

import android.app.Activity
import android.app.Application
import android.app.Service
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room
import app.permissions.storage.PermissionsMigration
import bookmarkdata.BookmarkManager
import bookmarkdeps.BookmarkDependency
import broadcast.BroadcastSender
import browserdeps.BrowserDependency
import browserservices.BrowserService
import download.list.DownloadListFragment
import download.list.DownloadListFragmentInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.RetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.RetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import f2.SettingsProvider
import f2.UserAgentSetting
import favicon.FaviconManager
import javax.inject.Provider
import jp.syvozo.yuzubrowser.adblock.repository.abp.AbpDatabase
import jp.syvozo.yuzubrowser.adblock.ui.abp.AbpListFragment
import jp.syvozo.yuzubrowser.adblock.ui.abp.AbpListInjector
import jp.syvozo.yuzubrowser.bookmark.overflow.view.BookmarkOverflowFragment
import jp.syvozo.yuzubrowser.bookmark.overflow.view.BookmarkOverflowFragmentFields
import jp.syvozo.yuzubrowser.bookmark.overflow.view.BookmarkOverflowFragmentInjector
import jp.syvozo.yuzubrowser.bookmark.overflow.view.BookmarkOverflowMenuActivity
import jp.syvozo.yuzubrowser.bookmark.overflow.view.BookmarkOverflowMenuInjector
import jp.syvozo.yuzubrowser.bookmark.view.BookmarkActivity
import jp.syvozo.yuzubrowser.bookmark.view.BookmarkActivityInjector
import jp.syvozo.yuzubrowser.bookmark.view.BookmarkFragment
import jp.syvozo.yuzubrowser.bookmark.view.BookmarkFragmentFields
import jp.syvozo.yuzubrowser.bookmark.view.BookmarkFragmentInjector
import jp.syvozo.yuzubrowser.browser.BrowserActivity
import jp.syvozo.yuzubrowser.browser.BrowserActivityFields
import jp.syvozo.yuzubrowser.browser.BrowserActivityInjector
import jp.syvozo.yuzubrowser.download.repository.DownloadsDatabase
import jp.syvozo.yuzubrowser.download.service.DownloadService
import jp.syvozo.yuzubrowser.download.service.DownloadServiceFieldSetters
import jp.syvozo.yuzubrowser.download.service.DownloadServiceInjector
import jp.syvozo.yuzubrowser.download.ui.DownloadListActivity
import jp.syvozo.yuzubrowser.download.ui.DownloadListActivityInjector
import jp.syvozo.yuzubrowser.download.ui.FastDownloadActivity
import jp.syvozo.yuzubrowser.download.ui.FastDownloadActivityFieldSetters
import jp.syvozo.yuzubrowser.download.ui.FastDownloadActivityInjector
import jp.syvozo.yuzubrowser.history.HistoryStore
import jp.syvozo.yuzubrowser.history.presenter.BrowserHistoryActivity
import jp.syvozo.yuzubrowser.history.presenter.FragmentFieldInjector as HistoryFragmentFieldInjector
import jp.syvozo.yuzubrowser.history.presenter.HistoryActivityInjector
import jp.syvozo.yuzubrowser.history.presenter.HistoryFragment
import jp.syvozo.yuzubrowser.history.presenter.HistoryFragmentInjector
import jp.syvozo.yuzubrowser.legacy.reader.ReaderActivity
import jp.syvozo.yuzubrowser.legacy.reader.ReaderActivityInjector
import jp.syvozo.yuzubrowser.legacy.reader.ReaderFragment
import jp.syvozo.yuzubrowser.legacy.reader.ReaderFragmentFieldInjector
import jp.syvozo.yuzubrowser.legacy.reader.ReaderFragmentInjector
import jp.syvozo.yuzubrowser.legacy.settings.activity.MainSettingsActivity
import jp.syvozo.yuzubrowser.legacy.settings.activity.MainSettingsActivityInjector
import jp.syvozo.yuzubrowser.legacy.settings.activity.SettingsFragment
import jp.syvozo.yuzubrowser.legacy.settings.activity.SettingsFragmentFieldInjector
import jp.syvozo.yuzubrowser.legacy.settings.activity.SettingsFragmentInjector
import jp.syvozo.yuzubrowser.legacy.webencode.WebTextEncodeFragment
import jp.syvozo.yuzubrowser.legacy.webencode.WebTextEncodeFragmentFields
import jp.syvozo.yuzubrowser.legacy.webencode.WebTextEncodeFragmentInjector
import jp.syvozo.yuzubrowser.legacy.webencode.WebTextEncodeListActivity
import jp.syvozo.yuzubrowser.legacy.webencode.WebTextEncodeListInjector
import jp.syvozo.yuzubrowser.legacy.webencode.WebTextEncodeOptionsFields
import jp.syvozo.yuzubrowser.legacy.webencode.WebTextEncodeOptionsFragment
import jp.syvozo.yuzubrowser.legacy.webencode.WebTextEncodeOptionsInjector
import jp.syvozo.yuzubrowser.legacy.webencode.WebTextEncodeSettingActivity
import jp.syvozo.yuzubrowser.legacy.webencode.WebTextEncodeSettingInjector
import jp.syvozo.yuzubrowser.legacy.useragent.DialogFragmentFieldInjector
import jp.syvozo.yuzubrowser.legacy.useragent.FragmentDependencyInjector
import jp.syvozo.yuzubrowser.legacy.useragent.UserAgentListActivity
import jp.syvozo.yuzubrowser.legacy.useragent.UserAgentListActivityInjector
import jp.syvozo.yuzubrowser.legacy.useragent.UserAgentListFragment
import jp.syvozo.yuzubrowser.legacy.useragent.UserAgentListFragmentInjector
import jp.syvozo.yuzubrowser.legacy.useragent.UserAgentSettingActivity
import jp.syvozo.yuzubrowser.legacy.useragent.UserAgentSettingActivityInjector
import jp.syvozo.yuzubrowser.legacy.useragent.UserAgentSettingFragment
import jp.syvozo.yuzubrowser.legacy.useragent.UserAgentSettingFragmentInjector
import jp.syvozo.yuzubrowser.legacy.webrtc.WebPermissionsDatabase
import jp.syvozo.yuzubrowser.legacy.webrtc.ui.WebPermissionActivity
import jp.syvozo.yuzubrowser.legacy.webrtc.ui.WebPermissionActivityInjector
import jp.syvozo.yuzubrowser.legacy.webrtc.ui.WebPermissionDaoInjector
import jp.syvozo.yuzubrowser.legacy.webrtc.ui.WebPermissionFragment
import jp.syvozo.yuzubrowser.legacy.webrtc.ui.WebPermissionFragmentInjector
import jp.syvozo.yuzubrowser.search.presentation.search.SearchActivity
import jp.syvozo.yuzubrowser.search.presentation.search.SearchActivityFields
import jp.syvozo.yuzubrowser.search.presentation.search.SearchActivityInjector
import jp.syvozo.yuzubrowser.search.presentation.search.SearchViewModel
import jp.syvozo.yuzubrowser.search.presentation.search.SearchViewModelKeyProvider
import jp.syvozo.yuzubrowser.search.presentation.settings.SearchUrlListActivity
import jp.syvozo.yuzubrowser.search.presentation.settings.SearchUrlListActivityInjector
import jp.syvozo.yuzubrowser.search.presentation.settings.SearchUrlPreference
import jp.syvozo.yuzubrowser.search.presentation.settings.SearchUrlPreferenceFields
import jp.syvozo.yuzubrowser.search.presentation.settings.SearchUrlPreferenceInjector
import jp.syvozo.yuzubrowser.search.presentation.settings.SettingsFragment as SearchSettingsFragment
import jp.syvozo.yuzubrowser.search.presentation.settings.SettingsFragmentFields as SearchSettingsFragmentFields
import jp.syvozo.yuzubrowser.search.presentation.settings.SettingsFragmentInjector as SearchSettingsFragmentInjector
import jp.syvozo.yuzubrowser.webview.WebViewFactory
import m7.PreferenceStore
import notifier.Notifier
import overflowdeps.OverflowDependency
import settings.PreferenceHolder
import source.ReaderSource
import store.EncodeStore

/**
 * The one hand-written component: application, retained, activity, fragment and service
 * component at once. It creates each dependency once and fills the screens' fields through the
 * project's own field setters.
 */
class AppComponent(private val app: Application) : GeneratedComponent,
    RetainedComponentBuilderEntryPoint, RetainedLifecycleEntryPoint, ActivityRetainedComponentBuilder, ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityComponentBuilder, ActivityComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponentBuilder, FragmentComponent,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, ServiceComponentBuilder, ServiceComponent,
    DefaultViewModelFactories.ActivityEntryPoint, DefaultViewModelFactories.FragmentEntryPoint,
    BrowserActivityInjector, ReaderActivityInjector, ReaderFragmentInjector,
    WebPermissionActivityInjector, WebPermissionFragmentInjector, AbpListInjector,
    DownloadServiceInjector, DownloadListActivityInjector, FastDownloadActivityInjector,
    ViewModelComponentBuilder, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    SearchActivityInjector, SearchUrlListActivityInjector, SearchSettingsFragmentInjector, SearchUrlPreferenceInjector,
    BookmarkActivityInjector, BookmarkFragmentInjector, BookmarkOverflowMenuInjector, BookmarkOverflowFragmentInjector,
    HistoryActivityInjector, HistoryFragmentInjector, MainSettingsActivityInjector, SettingsFragmentInjector,
    DownloadListFragmentInjector,
    WebTextEncodeListInjector, WebTextEncodeSettingInjector, WebTextEncodeFragmentInjector, WebTextEncodeOptionsInjector,
    UserAgentListActivityInjector, UserAgentSettingActivityInjector, UserAgentListFragmentInjector, UserAgentSettingFragmentInjector {

    // Each dependency is a lazy val, built on first use and reused by every screen afterwards;
    // Kotlin's default lazy is synchronized, so two threads asking at once still share one
    // instance.
    private val browserDependency by lazy { BrowserDependency() }
    private val webViewFactory by lazy { WebViewFactory() }
    private val faviconManager by lazy { FaviconManager() }
    private val browserService by lazy { BrowserService() }
    private val readerSource by lazy { ReaderSource() }
    // Built from the Application rather than a screen's context, so the component holds no
    // activity.
    private val notifier by lazy { Notifier(app) }
    private val settingsProvider by lazy { SettingsProvider(app) }
    private val historyStore by lazy { HistoryStore(app) }
    // Reads settingsProvider.preferences, so the first use of preferenceStore also creates the
    // settings provider; both then rest on the same SharedPreferences.
    private val preferenceStore by lazy { PreferenceStore(settingsProvider.preferences) }
    // Opened on first use by either BrowserActivity or the ABP list fragment; no migrations are
    // registered for abp.db.
    private val abpDatabase by lazy { Room.databaseBuilder(app, AbpDatabase::class.java, "abp.db").build() }
    // Room applies PermissionsMigration for the version step it declares when opening
    // webpermissions.db; BrowserActivity and WebPermissionFragment get their DAO from this one
    // database.
    private val permissionsDatabase by lazy {
        Room.databaseBuilder(app, WebPermissionsDatabase::class.java, "webpermissions.db")
            .addMigrations(PermissionsMigration()).build()
    }

    init {
        // Runs during construction, so PreferenceHolder is set up before any screen is injected.
        PreferenceHolder.init(app)
    }

    // Every entry point and builder returns this same object, so the retained, activity, fragment,
    // service and view-model scopes all resolve to one graph and one set of instances.
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = this
    override fun activityComponentBuilder(): ActivityComponentBuilder = this
    // The activity argument is ignored; there is no per-activity state to keep.
    override fun activity(activity: Activity): ActivityComponentBuilder = this
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = this
    override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
    override fun serviceComponentBuilder(): ServiceComponentBuilder = this
    override fun service(service: Service): ServiceComponentBuilder = this
    // The SavedStateHandle is dropped, so the view models built here cannot read saved state
    // through it.
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this
    // Returns the same object, so repeated builds never create fresh scopes.
    override fun build(): AppComponent = this

    // The key set names only SearchViewModel, so it is the only view model that Hilt's factory
    // takes from getHiltViewModelMap.
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(app, setOf(SearchViewModelKeyProvider.getViewModelKey()), this)

    // Each Provider call makes a new SearchViewModel; the owner's ViewModelStore keeps one per
    // screen. It shares preferenceStore with the search settings screens.
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
        mapOf(SearchViewModelKeyProvider.getViewModelKey() to Provider { SearchViewModel(app.contentResolver, preferenceStore) })

    // The browser gets the shared browser, web view, ABP, favicon and service objects, plus the
    // downloads DAO and the permissions DAO; asking for permissionDao opens webpermissions.db if
    // it is not open yet, and historyStore is a plain property write.
    override fun inject(browserActivity: BrowserActivity) {
        BrowserActivityFields.injectBrowserDependency(browserActivity, browserDependency)
        BrowserActivityFields.injectWebViewFactory(browserActivity, webViewFactory)
        BrowserActivityFields.injectAbpDatabase(browserActivity, abpDatabase)
        BrowserActivityFields.injectFaviconManager(browserActivity, faviconManager)
        BrowserActivityFields.injectBrowserService(browserActivity, browserService)
        // DownloadsDatabase comes from its own getInstance rather than a lazy field, so every
        // downloads DAO handed out comes from that one source.
        BrowserActivityFields.injectDownloadDao(browserActivity, DownloadsDatabase.getInstance(app).downloadDao)
        BrowserActivityFields.injectPermissionDao(browserActivity, permissionsDatabase.permissionDao)
        browserActivity.historyStore = historyStore
    }

    // ReaderActivity takes nothing from the graph; only its fragment does.
    override fun inject(activity: ReaderActivity) {}

    override fun inject(fragment: ReaderFragment) {
        // Every ReaderFragment gets the same readerSource instance.
        ReaderFragmentFieldInjector.injectMembers(fragment, readerSource)
    }

    override fun inject(webPermissionActivity: WebPermissionActivity) {}

    override fun inject(webPermissionFragment: WebPermissionFragment) {
        // Shares the permissions DAO with BrowserActivity, both taken from the one lazily opened
        // database.
        WebPermissionDaoInjector.injectDao(webPermissionFragment, permissionsDatabase.permissionDao)
    }

    override fun inject(fragment: AbpListFragment) {
        // A direct property write, so the fragment's dao has to be a var visible to this class.
        fragment.dao = abpDatabase.abpEntryDao
    }

    override fun inject(downloadService: DownloadService) {
        // The service shares notifier with FastDownloadActivity and its DAO source with the
        // browser and the download list.
        DownloadServiceFieldSetters.setNotifier(downloadService, notifier)
        DownloadServiceFieldSetters.setDownloadDao(downloadService, DownloadsDatabase.getInstance(app).downloadDao)
    }

    override fun inject(activity: DownloadListActivity) {}

    override fun inject(activity: FastDownloadActivity) {
        FastDownloadActivityFieldSetters.setNotifier(activity, notifier)
    }

    override fun inject(searchActivity: SearchActivity) {
        // Here the setter named setEventBus receives faviconManager, as do the other setEventBus
        // calls below.
        SearchActivityFields.setEventBus(searchActivity, faviconManager)
    }

    override fun inject(searchUrlListActivity: SearchUrlListActivity) {}

    override fun inject(settingsFragment: SearchSettingsFragment) {
        // setItemCallback gets the same preferenceStore that SearchViewModel reads, so both work
        // on one store.
        SearchSettingsFragmentFields.setItemCallback(settingsFragment, preferenceStore)
        SearchSettingsFragmentFields.setEventBus(settingsFragment, faviconManager)
    }

    override fun inject(searchUrlFragment: SearchUrlPreference.SearchUrlFragment) {
        SearchUrlPreferenceFields.setEventBus(searchUrlFragment, faviconManager)
        // preferenceStore and settingsProvider are given together and rest on the same
        // SharedPreferences from MainPreferences.
        SearchUrlPreferenceFields.setPreferenceStore(searchUrlFragment, preferenceStore)
        SearchUrlPreferenceFields.setSettingsProvider(searchUrlFragment, settingsProvider)
    }

    // Public, unlike the other fields. First access constructs BookmarkManager, which reads
    // bookmarks.json synchronously on the calling thread.
    val bookmarkDependency by lazy { BookmarkDependency(BookmarkManager(app)) }

    // Runs after the first init and the properties declared above it; BroadcastSender.getInstance
    // throws until this has run, and init keeps only the application context of what it is given.
    init {
        BroadcastSender.init(app)
    }

    override fun inject(bookmarkActivity: BookmarkActivity) {}

    // Every BookmarkFragment gets the same bookmarkDependency, wrapping the one BookmarkManager,
    // so all of them edit one tree.
    override fun inject(bookmarkFragment: BookmarkFragment) {
        BookmarkFragmentFields.injectFaviconManager(bookmarkFragment, faviconManager)
        BookmarkFragmentFields.injectBookmarkDependency(bookmarkFragment, bookmarkDependency)
    }

    override fun inject(bookmarkOverflowMenuActivity: BookmarkOverflowMenuActivity) {}

    override fun inject(bookmarkOverflowFragment: BookmarkOverflowFragment) {
        // A new OverflowDependency.Factory is made on each injection, unlike the shared fields.
        BookmarkOverflowFragmentFields.injectDependencyFactory(bookmarkOverflowFragment, OverflowDependency.Factory())
    }

    override fun inject(activity: BrowserHistoryActivity) {}

    override fun inject(fragment: HistoryFragment) {
        // injectPresenter receives faviconManager; historyStore is the same instance the browser
        // activity gets.
        HistoryFragmentFieldInjector.injectPresenter(fragment, faviconManager)
        fragment.historyStore = historyStore
    }

    override fun inject(activity: MainSettingsActivity) {}

    override fun inject(fragment: SettingsFragment) {
        // The settings fragment receives only faviconManager.
        SettingsFragmentFieldInjector.injectMembers(fragment, faviconManager)
    }

    override fun inject(fragment: DownloadListFragment) {
        // Same DAO source as the browser and the download service.
        fragment.downloadsDao = DownloadsDatabase.getInstance(app).downloadDao
    }

    // Its lazy holder is set up in textual order with the other properties, but the EncodeStore
    // waits for first use, so its place in the class changes nothing.
    private val encodeStore by lazy { EncodeStore(app) }

    override fun inject(activity: WebTextEncodeListActivity) {}

    override fun inject(activity: WebTextEncodeSettingActivity) {}

    override fun inject(fragment: WebTextEncodeFragment) {
        // Both encode fragments share one EncodeStore.
        WebTextEncodeFragmentFields.injectField(fragment, encodeStore)
    }

    override fun inject(fragment: WebTextEncodeOptionsFragment) {
        // The Application is given as the context, not the fragment's own activity.
        WebTextEncodeOptionsFields.setContext(fragment, app)
        WebTextEncodeOptionsFields.setInjector(fragment, encodeStore)
    }

    // One UserAgentSetting serves both user-agent fragments, so both read and write the same
    // user_agent preferences file.
    private val userAgentSetting by lazy { UserAgentSetting(app) }

    // The user-agent activities take nothing from the graph; only their fragments do.
    override fun injectUserAgentListActivity(userAgentListActivity: UserAgentListActivity) {}

    override fun injectSettingActivity(userAgentSettingActivity: UserAgentSettingActivity) {}

    override fun injectListFragment(userAgentListFragment: UserAgentListFragment) {
        // The list fragment gets the shared UserAgentSetting and the Application as its context.
        DialogFragmentFieldInjector.setDependency(userAgentListFragment, userAgentSetting)
        DialogFragmentFieldInjector.setContext(userAgentListFragment, app)
    }

    override fun injectSettingFragment(userAgentSettingFragment: UserAgentSettingFragment) {
        // Same UserAgentSetting as the list fragment, so the chosen user agent and the saved list
        // come from one store.
        FragmentDependencyInjector.injectDependency(userAgentSettingFragment, userAgentSetting)
    }
}
