/*
 * Loads all stored site permissions from permissionDao and shows one row per host with the state
 * of each of its four resources. A tap opens a dialog of resources, then a single-choice dialog of
 * states; the chosen state is written into the site object, passed to insert, and the list is
 * reloaded. Loading and saving run in coroutines tied to the view's lifecycle.
 */
package jp.syvozo.yuzubrowser.legacy.webrtc.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.permission.PermissionState
import app.permission.SitePermissions
import app.permissions.PermissionDao
import jp.syvozo.yuzubrowser.R
import kotlinx.coroutines.launch

/**
 * Lists each site's stored permissions; a tap picks one resource and then its new state.
 */
class WebPermissionFragment : WebPermissionFragmentBase() {
    lateinit var permissionDao: PermissionDao

    private lateinit var adapter: ArrayAdapter<String>
    /**
     * Same order as the adapter rows, so a click position indexes straight into it; replaced on
     * each load.
     */
    private var sites = listOf<SitePermissions>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1)
        return ListView(inflater.context).apply {
            adapter = this@WebPermissionFragment.adapter
            setOnItemClickListener { _, _, position, _ -> chooseResource(sites[position]) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        load()
    }

    /**
     * Each row is the host, a newline, then the four states joined by ", ": a camera state with
     * code 1 shows names[0] + ": " + states[1]. names is matched by index, so its order must
     * follow states().
     */
    private fun load() {
        viewLifecycleOwner.lifecycleScope.launch {
            sites = permissionDao.getAll()
            val names = resources.getStringArray(R.array.web_permission_resources)
            val states = resources.getStringArray(R.array.web_permission_states)
            // Cleared first so a reload after an edit does not append a second set of rows.
            adapter.clear()
            adapter.addAll(sites.map { site ->
                site.host + "\n" + site.states().mapIndexed { i, state -> "${names[i]}: ${states[state.code]}" }.joinToString()
            })
        }
    }

    private fun chooseResource(site: SitePermissions) {
        AlertDialog.Builder(requireContext())
            .setTitle(site.host)
            .setItems(R.array.web_permission_resources) { _, resource -> chooseState(site, resource) }
            .show()
    }

    private fun chooseState(site: SitePermissions, resource: Int) {
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(R.array.web_permission_states, site.states()[resource].code) { dialog, which ->
                val state = PermissionState.fromValue(which)
                // Index follows the web_permission_resources order, which is also the order of
                // states(); index 3 or above sets mediaId.
                when (resource) {
                    0 -> site.camera = state
                    1 -> site.microphone = state
                    2 -> site.midi = state
                    else -> site.mediaId = state
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    // The edited site is passed to insert, and load() then rebuilds every row from
                    // the dao so the text matches what is stored.
                    permissionDao.insert(site)
                    load()
                }
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Fixed order camera, microphone, midi, mediaId; the row text and the state dialog both index
     * into it by resource number.
     */
    private fun SitePermissions.states() = arrayOf(camera, microphone, midi, mediaId)
}
