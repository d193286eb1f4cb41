/*
 * Edits the speeddial table of AppDatabase through a cursor-backed list. The adapter reads a
 * cursor over _id, title and url, ordered by _id. After every insert, update or delete the
 * activity queries again and swaps the new cursor in with changeCursor, which closes the old one.
 * edit shows one dialog for both adding and changing, chosen by the id it is given.
 */
package jp.syvozo.yuzubrowser.legacy.speeddial.view

import android.app.AlertDialog
import android.content.ContentValues
import android.database.Cursor
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SimpleCursorAdapter
import androidx.appcompat.app.AppCompatActivity
import app.data.AppDatabase
import jp.syvozo.yuzubrowser.legacy.R

/**
 * Lists the speed dials (title, URL) of the app database; the button adds one, a tap edits it, a long tap deletes it.
 */
class SpeedDialSettingActivity : AppCompatActivity() {
    private lateinit var adapter: SimpleCursorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SimpleCursorAdapter needs a column named _id; that column is the id argument the click
        // listeners receive.
        adapter = SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, query(), arrayOf("title", "url"),
            intArrayOf(android.R.id.text1, android.R.id.text2), 0)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                setText(R.string.speeddial_add)
                setOnClickListener { edit(0, "", "") }
            })
            addView(ListView(context).apply {
                adapter = this@SpeedDialSettingActivity.adapter
                setOnItemClickListener { _, _, position, id ->
                    val cursor = this@SpeedDialSettingActivity.adapter.getItem(position) as Cursor
                    // Columns 1 and 2 are title and url, in the order query requests them.
                    edit(id, cursor.getString(1), cursor.getString(2))
                }
                setOnItemLongClickListener { _, _, _, id ->
                    AppDatabase.get(context).delete("speeddial", "_id = ?", arrayOf(id.toString()))
                    this@SpeedDialSettingActivity.adapter.changeCursor(query())
                    // Returning true consumes the long tap, so it does not also count as a tap.
                    true
                }
            })
        })
    }

    override fun onDestroy() {
        // Passing null closes the current cursor before the activity goes away.
        adapter.changeCursor(null)
        super.onDestroy()
    }

    private fun query(): Cursor = AppDatabase.get(this).query("speeddial", arrayOf("_id", "title", "url"), null, null, null, null, "_id")

    /** Id 0 adds a new speed dial. */
    private fun edit(id: Long, title: String, url: String) {
        val titleView = EditText(this).apply { setHint(R.string.speeddial_title); setText(title) }
        val urlView = EditText(this).apply { setHint(R.string.speeddial_url); setText(url) }
        AlertDialog.Builder(this)
            .setTitle(R.string.settings_edit_speeddial)
            .setView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(titleView)
                addView(urlView)
            })
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val values = ContentValues().apply {
                    put("title", titleView.text.toString())
                    put("url", urlView.text.toString())
                }
                val db = AppDatabase.get(this)
                // For example, the add button passes 0 and OK inserts, while a tapped row with _id
                // 5 updates where _id = 5.
                if (id == 0L) db.insert("speeddial", null, values) else db.update("speeddial", values, "_id = ?", arrayOf(id.toString()))
                adapter.changeCursor(query())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
