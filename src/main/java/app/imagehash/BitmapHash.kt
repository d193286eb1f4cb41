package app.imagehash

import android.graphics.Bitmap
import g4.AverageHash
import g4.DctHash
import java.nio.ByteBuffer

/**
 * Turns a Bitmap into a Long by hashing its raw pixel bytes, with DctHash, or with AverageHash
 * after forcing a 64x64 copy.
 */
fun Bitmap.hashBitmap(): Long {
  // Scaling to 64x64 means the recursive call always hashes directly.
  if(maxOf(height, width) > 64) {
    return Bitmap.createScaledBitmap(this, 64, 64, true).hashBitmap()
  }

  val buf = ByteBuffer.allocate(byteCount)
  copyPixelsToBuffer(buf)
  return DctHash.hash(buf.array())
}

fun Bitmap.hashBitmapScaled(): Long {
    val b = when {
      config == Bitmap.Config.ARGB_8888 -> Bitmap.createScaledBitmap(this, 64, 64, true)
      // Configs other than ARGB_8888 and RGB_565 become RGB_565 first, so the buffer holds 64*64*4
      // = 16384 bytes for ARGB_8888 and 8192 otherwise.
      config != Bitmap.Config.RGB_565 -> {
        val tmp = copy(Bitmap.Config.RGB_565, false)
        val ret = Bitmap.createScaledBitmap(tmp, 64, 64, true)
        tmp.recycle()
        ret
      }
      else -> Bitmap.createScaledBitmap(this, 64, 64, true)
    }

  // the pixels are read from the 64x64 copy, which is then recycled
  val buf = ByteBuffer.allocate(b.byteCount)
  b.copyPixelsToBuffer(buf)
  b.recycle()
  return AverageHash.hash(buf.array())
}
