/*
 * Bookmark browser that keeps a stack of folders, from the root down to the one shown, and lists
 * the last folder's entries. Tapping a folder pushes it, onBack pops one, and both then call
 * refresh, which reloads the adapter from the top of the stack. Tapping a bookmark opens its URL
 * in the browser and finishes the host activity. A long press opens a menu to edit, open or delete
 * the entry, and a delete saves through the bookmark manager.
 */
package jp.syvozo.yuzubrowser.bookmark.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import bookmark.BookmarkEntity
import bookmark.BookmarkFolder
import bookmarkdeps.BookmarkDependency
import favicon.FaviconManager
import jp.syvozo.yuzubrowser.R
import jp.syvozo.yuzubrowser.bookmark.dialog.BookmarkMenuDialog
import jp.syvozo.yuzubrowser.bookmark.dialog.EditBookmarkDialog
import jp.syvozo.yuzubrowser.bookmark.overflow.view.BookmarkOverflowMenuActivity
import jp.syvozo.yuzubrowser.browser.BrowserActivity

/** The bookmarks of one folder: title and URL per row; a tap opens a bookmark or folder, a long press its menu. */
class BookmarkFragment : BookmarkFragmentBase() {
    lateinit var faviconManager: FaviconManager
    /**
     * Read in onCreate, so it must be set before that runs.
     */
    lateinit var bookmarkDependency: BookmarkDependency

    /**
     * Never empty after onCreate: it starts with the root, and onBack refuses to pop the last
     * element.
     */
    private val folders = ArrayList<BookmarkFolder>()
    private lateinit var adapter: ArrayAdapter<BookmarkEntity>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        folders.add(bookmarkDependency.manager.root)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class fills text1 with the item's toString; getView then overwrites it with the
        // title and puts the URL in text2.
        adapter = object : ArrayAdapter<BookmarkEntity>(requireContext(), android.R.layout.simple_list_item_2, android.R.id.text1) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) = super.getView(position, convertView, parent).apply {
                findViewById<TextView>(android.R.id.text1).text = getItem(position)!!.title
                findViewById<TextView>(android.R.id.text2).text = getItem(position)!!.url
            }
        }
        return ListView(requireContext()).apply {
            adapter = this@BookmarkFragment.adapter
            setOnItemClickListener { _, _, position, _ -> open(this@BookmarkFragment.adapter.getItem(position)!!) }
            setOnItemLongClickListener { _, _, position, _ -> showMenu(this@BookmarkFragment.adapter.getItem(position)!!); true }
        }.also { refresh() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) = inflater.inflate(R.menu.bookmark, menu)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other menu item goes to the default handling.
        if (item.itemId != R.id.menu_bookmark_overflow) return super.onOptionsItemSelected(item)
        startActivity(Intent(requireContext(), BookmarkOverflowMenuActivity::class.java))
        return true
    }

    /** Goes up a folder; false at the root. */
    fun onBack(): Boolean {
        // Size 1 means the root is shown, and returning false lets the activity close instead.
        if (folders.size == 1) return false
        folders.removeAt(folders.size - 1)
        refresh()
        return true
    }

    private fun refresh() {
        adapter.clear()
        // Shows the entries of the folder on top of the stack; an empty folder gives an empty
        // list.
        adapter.addAll(folders.last().list)
    }

    private fun open(item: BookmarkEntity) {
        if (item is BookmarkFolder) {
            folders.add(item)
            refresh()
        } else {
            // With CLEAR_TOP and SINGLE_TOP, an existing BrowserActivity in the task is brought to
            // the front and gets the URL through onNewIntent rather than a new instance being
            // created.
            startActivity(Intent(requireContext(), BrowserActivity::class.java).setData(Uri.parse(item.url))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            requireActivity().finish()
        }
    }

    private fun showMenu(item: BookmarkEntity) {
        BookmarkMenuDialog(this).setOnMenuItemClickListener(object : BookmarkMenuDialog.OnMenuItemClickListener {
            override fun onMenuItemClick(index: Int) {
                // Menu positions: 0 edits, 1 opens (entering the folder when the entry is one), 2
                // deletes from the current folder.
                when (index) {
                    0 -> EditBookmarkDialog(this@BookmarkFragment).initWithBookmark(bookmarkDependency.manager, item)
                        .setOnSaveListener(object : EditBookmarkDialog.OnSaveListener {
                            // Reloads the current folder so that the edited title or URL is shown.
                            override fun onSave(index: Int) = refresh()
                        }).showPopupWindow()
                    1 -> open(item)
                    2 -> {
                        // The entry is removed from the folder on top of the stack, and the whole
                        // manager is saved before the list is redrawn.
                        folders.last().list.remove(item)
                        bookmarkDependency.manager.save()
                        refresh()
                    }
                }
            }
        }).showPopupWindow()
    }
}
