/*
 * Checks the little-endian byte helpers and the two bitmap hashes. The hashes are fed bitmaps that
 * are half black and half white.
 */
package app.codec

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.imagehash.hashBitmap
import app.imagehash.hashBitmapScaled
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes Canvas drawing change real pixels, so the hashes see the drawn
 * halves.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CodecAndHashTest {
    @Test
    fun littleEndianRoundTrip() {
        // Little-endian puts the low byte first, so 0x12345678 becomes 78 56 34 12.
        val bytes = writeIntLE(0x12345678, ByteArray(4))
        assertArrayEquals(byteArrayOf(0x78, 0x56, 0x34, 0x12), bytes)
        assertEquals(0x12345678, bytes.readIntLE())
        // 0xBEEF does not fit in a signed Short, yet the round trip gives back 0xBEEF, so
        // readShortLE returns the value unsigned.
        assertEquals(0xBEEF, writeShortLE(0xBEEF, ByteArray(2)).readShortLE())
        // Three bytes are too few for an Int, and the read throws ByteOrderException.
        assertThrows(ByteOrderException::class.java) { ByteArray(3).readIntLE() }
    }

    /** White, with its left half (or top half) black. */
    private fun halves(w: Int, h: Int, left: Boolean) = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        // With left set, the rect covers columns 0 to w/2 over the full height; otherwise it
        // covers rows 0 to h/2 over the full width. A default Paint fills in opaque black.
        Canvas(this).drawRect(0f, 0f, if (left) w / 2f else w.toFloat(), if (left) h.toFloat() else h / 2f, Paint())
    }

    @Test
    fun hashesTellBitmapsApart() {
        // a is black on the left and b black on top. Each hash must be stable for one image and
        // must differ between the two.
        val a = halves(100, 100, true)
        val b = halves(100, 100, false)
        assertEquals(a.hashBitmap(), a.hashBitmap())
        assertNotEquals(a.hashBitmap(), b.hashBitmap())
        assertEquals(a.hashBitmapScaled(), a.hashBitmapScaled())
        assertNotEquals(a.hashBitmapScaled(), b.hashBitmapScaled())
    }

    @Test
    fun scaledHashReadsTheSquareCopy() {
        // 128x64, left half black: the 64x64 copy is black on the left, so each row's bits are 0xF0.
        assertEquals(0xF0F0F0F0F0F0F0F0uL.toLong(), halves(128, 64, true).hashBitmapScaled())
    }
}
