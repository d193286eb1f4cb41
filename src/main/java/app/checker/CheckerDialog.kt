/*
 * Builds its form in code from the arguments that newInstance stores, a URL field and a regex box.
 * On OK it constructs a fresh NormalChecker from the field and the box and hands it, with the
 * stored id, to the first fragment in the same manager that is a CheckerListener.
 */
package app.checker

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.R
import app.checker.normal.NormalChecker
import resource.ResourceChecker
import java.util.regex.PatternSyntaxException

/**
 * Edits a rule (or a new one, id -1) and hands it to the [CheckerListener] shown beside it.
 */
class CheckerDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // With a null checker the field starts empty and the box starts unchecked, because
        // checker?.isChecked() == true turns null into false.
        val checker = args.getSerializable("checker") as NormalChecker?
        val url = EditText(activity).apply { setText(checker?.url); setHint(R.string.block_url) }
        val regex = CheckBox(activity).apply { setText(R.string.block_regex); isChecked = checker?.isChecked() == true }
        val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; addView(url); addView(regex) }
        return AlertDialog.Builder(activity)
            .setTitle(R.string.resource_block_list)
            .setView(layout)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                // An empty URL would match every request and an invalid pattern cannot be compiled:
                // neither is added.
                val rule = url.text.toString().ifEmpty { return@setPositiveButton }
                val result = try {
                    // When the box is checked, the constructor compiles the text as a Regex, which
                    // is where a PatternSyntaxException comes from.
                    NormalChecker(ResourceChecker(), rule, regex.isChecked)
                } catch (e: PatternSyntaxException) {
                    return@setPositiveButton
                }
                // firstNotNullOf throws if no fragment in this manager implements CheckerListener.
                parentFragmentManager.fragments.firstNotNullOf { it as? CheckerListener }
                    .onCheckerSelected(args.getInt("id"), result)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    interface CheckerListener {
        fun onCheckerSelected(id: Int, checker: CheckerResult)
    }

    companion object {
        fun newInstance(id: Int, checker: NormalChecker?) = CheckerDialog().apply {
            arguments = Bundle().apply { putInt("id", id); putSerializable("checker", checker) }
        }
    }
}
