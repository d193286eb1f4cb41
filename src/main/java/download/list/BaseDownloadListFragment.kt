package download.list

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.hilt.android.EntryPointAccessors

/** Fills the list's fields from the app's component when the fragment attaches. */
abstract class BaseDownloadListFragment : Fragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPointAccessors.fromApplication(context, DownloadListFragmentInjector::class.java).inject(this as DownloadListFragment)
    }
}

interface DownloadListFragmentInjector {
    fun inject(fragment: DownloadListFragment)
}
