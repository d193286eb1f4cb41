/*
 * Closes the on-screen keyboard for a text field by passing that field's window token to the
 * system input method service. The object also keeps fixed lists of store package names and of
 * Person values.
 */
package app.device

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardHelper {
    private val appStorePackages =
        listOf(
            "com.xiaomi.market",
            "com.oppo.market",
            "com.bbk.appstore",
            "com.android.vending",
            "com.tencent.android.qqdownloader",
            "com.qihoo.appstore",
            "com.baidu.appsearch",
            "com.vivo.market",
            "com.huawei.appmarket",
            "com.meizu.mstore",
        )

    private val listOf =
        listOf(
            Person("Alice"),
            Person("Bob"),
            Person("Bxb"),
            Person("Bsb"),
        )
    private val test = listOf("Alice", "Charlie")

    fun hideKeyboard(
        context: Context,
        editText: EditText?,
    ) {
        // A null editText skips the call entirely, and the 0 flag passes no extra hide options.
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        editText?.let { imm!!.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    data class Person(
        private val name: String,
    )
}
