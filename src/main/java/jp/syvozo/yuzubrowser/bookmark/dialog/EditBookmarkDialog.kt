/*
 * A popup form for a bookmark's title and URL that creates a new bookmark or updates an existing
 * one, then saves it through a BookmarkManager. It must be built, have its view bound in
 * onViewCreated, and then be given a manager and optional entity through initWithBookmark before
 * Save is pressed. Saving checks that both fields are non-empty, encodes and trims the URL, adds a
 * new entity to the target folder, and saves the manager. Only a successful save notifies the save
 * listener, sends a broadcast and closes the popup.
 */
package jp.syvozo.yuzubrowser.bookmark.dialog

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import bookmark.BookmarkEntity
import bookmark.BookmarkFolder
import bookmarkdata.BookmarkManager
import bookmarkres.ResLayoutPopup
import bookmarkres.ResStringBookmark
import broadcast.BroadcastSender
import databinding.EditBookmarkBinding
import razerdp.blur.PopupBlurOption
import settings.PreferenceHolder
import razerdp.basepopup.BasePopupWindow
import timeutil.TimeUtils
import app.res.StringResIds
import app.util.toEncodedPunyUri

class EditBookmarkDialog : BasePopupWindow {

    private lateinit var mBinding: EditBookmarkBinding
    private var layoutListener: OnLayoutListener? = null
    private var bookmark: BookmarkEntity? = null
    /**
     * Set only in initWithBookmark; saving before initWithBookmark has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mManager: BookmarkManager
    private var saveListener: OnSaveListener? = null

    constructor(context: Context?) : super(context) {
        setContentView(ResLayoutPopup.editBookmark)
    }

    constructor(fragment: Fragment) : super(fragment) {
        setContentView(ResLayoutPopup.editBookmark)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = EditBookmarkBinding.bind(contentView)
        context?.let { context -> context.resources?.let { setBackgroundColor(it.getColor(StringResIds.thirdRes)) } }
        // Keyboard adaptation keeps the form aligned with the soft keyboard while it opens, so the
        // fields stay visible during typing.
        setKeyboardAdaptive(true)
        setKeyboardAdaptionMode(FLAG_KEYBOARD_ANIMATE_ALIGN)
        setUpView()
    }

    override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {
        super.onPopupLayout(popupRect, anchorRect)
        layoutListener?.onLayout(popupRect, anchorRect)
    }

    override fun setBlurOption(option: PopupBlurOption?): BasePopupWindow {
        if (option != null) {
            option.setBlurInDuration(100)
            option.setBlurOutDuration(100)
            option.setBlurPreScaleRatio(0.1f)
        }
        return super.setBlurOption(option)
    }

    /**
     * initWithBookmark uses mBinding, so onViewCreated must have run first. With useSavedValues, the
     * given title and url fill the fields and the new-bookmark header is always shown. Otherwise the
     * fields come from item, or stay empty with that header when item is null.
     */
    fun initWithBookmark(manager: BookmarkManager, item: BookmarkEntity?, title: String = "", url: String = "", useSavedValues: Boolean = false): EditBookmarkDialog {
        // This is the entity that buildBookmark later changes in place; null means a new bookmark
        // will be made.
        bookmark = item
        mManager = manager

        if (useSavedValues) {
            mBinding.headerText.text = context.getString(ResStringBookmark.bookmarkDialogTitle)
            mBinding.titleEdit.setText(title)
            mBinding.urlEdit.setText(url)
        } else fillFields()

        return this
    }

    private fun setUpView() {
        mBinding.saveButton.setOnClickListener { view -> onSaveClicked(view) }
        mBinding.cancelButton.setOnClickListener { view -> onCancelClicked(view) }
    }

    /**
     * An empty title is reported before the URL is checked, so only one message is shown per press
     * and the popup stays open.
     */
    private fun onSaveClicked(view: View) {
        val title = mBinding.titleEdit.text
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(context, ResStringBookmark.titleEmptyMessage, Toast.LENGTH_SHORT).show()
            return
        }

        val url = mBinding.urlEdit.text
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(context, ResStringBookmark.urlEmptyMessage, Toast.LENGTH_SHORT).show()
            return
        }

        // A new entity is added to the chosen folder; an existing one is already in the manager
        // and was only updated, so only save() is needed for it.
        val newBookmark = buildBookmark(bookmark, title.toString(), url.toString().toEncodedPunyUri())
        if (newBookmark != null) mManager.add(getTargetFolder(), newBookmark)

        // On failure the popup stays open with the entered values, so the user can press Save
        // again.
        if (mManager.save()) {
            Toast.makeText(context, ResStringBookmark.bookmarkSaved, Toast.LENGTH_SHORT).show()
            // The listener always receives 0 as the index.
            saveListener?.onSave(0)
            BroadcastSender.getInstance().send("jp.syvozo.yuzubrowser.adblock.broadcast.update.browser.webState")

            dismiss()
        } else Toast.makeText(context, ResStringBookmark.saveFailed, Toast.LENGTH_LONG).show()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    fun setOnSaveListener(listener: OnSaveListener?): EditBookmarkDialog {
        saveListener = listener
        return this
    }

    /**
     * With the folder preference on, the stored id is looked up; if it finds nothing or something
     * other than a BookmarkFolder, the root is used. With the preference off, the root is always
     * used.
     */
    private fun getTargetFolder(): BookmarkFolder {
        if (PreferenceHolder.saveBookmarkFolder.get()) {
            val id = PreferenceHolder.saveBookmarkFolderId.get()

            val folder = mManager.get(id)
            if (folder !is BookmarkFolder) return mManager.root else return folder
        }

        return mManager.root
    }

    /**
     * Null title or url values on the entity become empty fields.
     */
    private fun fillFields() {
        val bookmark = this.bookmark
        if (bookmark != null) {
            mBinding.titleEdit.setText(bookmark.title ?: "")
            mBinding.urlEdit.setText(bookmark.url ?: "")
        } else mBinding.headerText.text = context.getString(ResStringBookmark.bookmarkDialogTitle)
    }

    // Returns a new entity, or null when the given one was updated in place.
    fun buildBookmark(bookmark: BookmarkEntity?, title: String, url: String): BookmarkEntity? {
        // Characters at or below the space character, control characters included, are skipped
        // from both ends. For "  a b " s moves from 0 to 2, then e moves from 5 to 4, giving
        // substring(2, 5) = "a b". A URL made only of spaces ends with s past e, which gives an
        // empty string.
        if (bookmark == null) {
            // Strip leading and trailing characters up to and including the space
            var s: Int = 0
            var e: Int = url.length - 1
            var isStart = false
            while (s <= e) {
                val c = url[if (!isStart) s else e]
                if (!isStart) {
                    if (c <= ' ') s++ else isStart = true
                } else {
                    if (c <= ' ') e-- else break
                }
            }
            return BookmarkEntity(title, url.subSequence(s, e + 1).toString(), TimeUtils.currentTime())
        } else {
            // Unlike the URL, the title is stored without trimming.
            bookmark.title = title

            var s: Int = 0
            var e: Int = url.length - 1
            var isStart = false
            while (s <= e) {
                val c = url[if (!isStart) s else e]
                if (!isStart) {
                    if (c <= ' ') s++ else isStart = true
                } else {
                    if (c <= ' ') e-- else break
                }
            }
            // Same trimming as in the new-bookmark branch; the entity is changed in place, which
            // is why null is returned.
            bookmark.url = url.subSequence(s, e + 1).toString()
            return null
        }
    }

    /**
     * Receives the popup and anchor rectangles from onPopupLayout on every layout pass.
     */
    interface OnLayoutListener {
        fun onLayout(popupRect: Rect, targetRect: Rect)
    }

    interface OnSaveListener {
        fun onSave(index: Int)
    }
}
