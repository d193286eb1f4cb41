/*
 * Checks under Robolectric that the generated mapper turns the already inflated download row
 * layout into a FragmentDownloadListItemBinding whose root and named fields are the very views
 * found by id in that tree.
 */
package jp.syvozo.yuzubrowser.download

import android.app.Application
import android.view.LayoutInflater
import databinding.FragmentDownloadListItemBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadDataBinderMapperTest {

    @Test
    fun rowLayoutGivesRowBindingWithItsViews() {
        val layout = R.layout.fragment_download_list_item
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null)
        // Passing a null component and an existing root makes the binding adopt those views
        // instead of inflating its own, and each assertSame checks identity, not equality.
        val binding = DataBinderMapperImpl().getDataBinder(null, root, layout) as FragmentDownloadListItemBinding
        assertSame(root, binding.root)
        assertSame(root.findViewById(R.id.checkbox), binding.checkbox)
        assertSame(root.findViewById(R.id.flLoadingView), binding.flLoadingView)
        assertSame(root.findViewById(R.id.ivDownloadPause), binding.ivDownloadPause)
        assertSame(root.findViewById(R.id.tvPerDownloadSize), binding.tvPerDownloadSize)
        assertSame(root.findViewById(R.id.btnRetry), binding.btnRetry)
    }
}
