/*
 * Holds an ordered list of ActionItem rows and converts it to and from three forms: a Parcel
 * through readList and writeList, a JSON array through Moshi's streaming reader and writer over an
 * okio Buffer, and a SharedPreferences string written by save. Each item writes and reads itself,
 * and the list handles only the surrounding array brackets. prefsName and prefsKey need to be set
 * before save is called.
 */
package app.actions

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.json.JsonConvertible
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.EOFException
import okio.Buffer

class ActionList() : ArrayList<ActionItem>(), Parcelable, JsonConvertible {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ActionList> {
            override fun createFromParcel(source: Parcel) = ActionList(source)
            override fun newArray(size: Int): Array<ActionList?> = arrayOfNulls(size)
        }
    }

    constructor(jsonStr: String) : this() {
        fromJson(jsonStr)
    }

    constructor(source: Parcel) : this() {
        source.readList(this, ActionItem::class.java.classLoader)
    }

    /** The rows of the list screen: this list itself. */
    val actions: MutableList<ActionItem> get() = this
    /** Where [save] writes, set by [ActionManager.getActionList]. */
    internal var prefsName = ""
    internal var prefsKey = ""

    fun save(context: Context) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(prefsKey, toJson()).apply()
    }

    fun addPayload(payload: ActionPayload): Boolean = add(ActionItem(payload = payload))

    /** making a json string of the [ActionList] */
    override fun toJson(): String = Buffer().let {
        // use closes the writer before readUtf8, so all written JSON is flushed into the buffer
        // first.
        JsonWriter.of(it).use { writer -> writeTo(writer) }
        it.readUtf8()
    }

    /** creating the [ActionList] from the json string */
    fun fromJson(str: String): Boolean {
        // Clearing first makes a parse replace the contents; on failure, items read before the
        // error stay in the list.
        clear()
        return try {
            JsonReader.of(Buffer().writeUtf8(str)).use { reader -> readFrom(reader) }
        } catch (e: EOFException) {
            false
        } catch (e: JsonEncodingException) {
            false
        }
    }

    fun writeTo(writer: JsonWriter) {
        writer.beginArray()
        forEach {
            it.writeTo(writer)
        }
        writer.endArray()
    }

    /**
     * reader mustn't be closed
     *
     * return true on success.
     */
    fun readFrom(reader: JsonReader): Boolean {
        if(reader.peek() != JsonReader.Token.BEGIN_ARRAY) return false
        reader.beginArray()
        while(reader.hasNext()) {
            val item = ActionItem()
            // A failed item read that stops at the closing bracket ends the loop as success; any
            // other failure returns false with the array still open.
            if(item.readFrom(reader)) {
                add(item)
            } else if(reader.peek() == JsonReader.Token.END_ARRAY) {
                break
            } else {
                return false
            }
        }
        reader.endArray()
        return true
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(this)
    }

    override fun describeContents(): Int {
        return 0
    }

}
