/*
 * Picks a file name that the document tree does not yet hold, by numbering the base name.
 */
package app.storage

import androidx.documentfile.provider.DocumentFile

object FileUtils {
    /**
     * [name] plus [suffix], numbered ("a-1.txt", "a-2.txt", ...) while [root] holds that name.
     */
    fun makeFileName(root: DocumentFile, name: String, suffix: String): String {
        // dot > 0 keeps a leading dot in the base: ".conf" becomes ".conf-1", and "a.txt" becomes
        // "a-1.txt" when a.txt is taken.
        val dot = name.lastIndexOf('.')
        val base = if (dot > 0) name.substring(0, dot) else name
        val ext = if (dot > 0) name.substring(dot) else ""
        var fileName = name + suffix
        var i = 1
        while (root.findFile(fileName) != null) fileName = "$base-${i++}$ext$suffix"
        return fileName
    }
}
