/*
 * Shows a reading view of a page: the layout is inflated, then a coroutine loads the page through
 * ReaderSource and fills in the title and text.
 */
package jp.syvozo.yuzubrowser.legacy.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import jp.syvozo.yuzubrowser.R
import kotlinx.coroutines.launch
import source.ReaderSource

class ReaderFragment : ReaderFragmentBase() {
    lateinit var readerSource: ReaderSource

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_reader, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = view.findViewById<TextView>(R.id.readerTitle)
        val text = view.findViewById<TextView>(R.id.readerText)
        // Tied to viewLifecycleOwner, so the load is cancelled when the view is destroyed and
        // never writes to stale views.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val page = readerSource.load(requireArguments().getString(ARG_URL)!!)
                title.text = page.title
                // Paragraphs are separated by a blank line.
                text.text = page.paragraphs.joinToString("\n\n")
            } catch (e: Exception) {
                // Any failure, including a missing url argument, replaces the text with a failure
                // message; the title keeps its layout value.
                text.setText(R.string.reader_load_failed)
            }
        }
    }

    companion object {
        private const val ARG_URL = "url"

        /**
         * The URL travels in the arguments so it survives recreation of the fragment.
         */
        fun newInstance(url: String) = ReaderFragment().apply {
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }
    }
}
