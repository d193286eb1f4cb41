/*
 * Keeps one action's payload and moves it through Moshi's JSON reader and writer and through a
 * Parcel; key and value() both return the payload id.
 */
package app.actions

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** One action of a slot, written as {"id":..,"target":..}. */
data class ActionItem(var payload: ActionPayload = ActionPayload()) : Parcelable {
    val key: Int get() = payload.id

    fun value(): Int = payload.id

    fun writeTo(writer: JsonWriter) {
        writer.beginObject().name("id").value(payload.id)
        // A null target writes no "target" name, and readFrom then leaves target null.
        payload.target?.let { writer.name("target").value(it) }
        writer.endObject()
    }

    /** Returns false, reading nothing, unless the next value is an object. */
    fun readFrom(reader: JsonReader): Boolean {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) return false
        var id = 0
        var target: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names are skipped, and a missing id stays 0.
            when (reader.nextName()) {
                "id" -> id = reader.nextInt()
                "target" -> target = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // The payload is replaced only once the whole object has been read, so a read error leaves
        // the old payload in place.
        payload = ActionPayload(id, target)
        return true
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Parcel holds the id and then the target, the same order that CREATOR reads them
        // back.
        dest.writeInt(payload.id)
        dest.writeString(payload.target)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ActionItem> {
            override fun createFromParcel(source: Parcel) = ActionItem(ActionPayload(source.readInt(), source.readString()))
            override fun newArray(size: Int): Array<ActionItem?> = arrayOfNulls(size)
        }
    }
}
