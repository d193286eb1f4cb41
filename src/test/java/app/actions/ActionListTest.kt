/*
 * Checks that an ActionList of two payloads, one with a target, keeps equal contents through JSON
 * and Parcel round trips. It also checks that a JSON object given where an array is expected is
 * refused and leaves the list empty.
 */
package app.actions

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionListTest {
    private val list = ActionList().apply {
        addPayload(ActionPayload(1))
        addPayload(ActionPayload(4, "com.example/com.example.Main"))
    }

    @Test
    fun survivesJsonRoundTrip() {
        val json = list.toJson()
        assertEquals("""[{"id":1},{"id":4,"target":"com.example/com.example.Main"}]""", json)
        assertEquals(list, ActionList(json))
    }

    @Test
    fun survivesParcelRoundTrip() {
        val parcel = Parcel.obtain()
        list.writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts at the first written byte.
        parcel.setDataPosition(0)
        assertEquals(list, ActionList.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun badJsonIsRefused() {
        val read = ActionList()
        assertFalse(read.fromJson("{\"id\":1}"))
        assertEquals(0, read.size)
    }
}
