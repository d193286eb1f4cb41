/*
 * Converts values to and from little-endian byte arrays of fixed length, four bytes for ints and
 * two for shorts. Any other length throws ByteOrderException. The writers fill the caller's array
 * and return it.
 */
package app.codec

@Throws(ByteOrderException::class)
fun writeIntLE(value: Int, bytes: ByteArray): ByteArray {
    if (bytes.size != 4) {
        throw ByteOrderException("bytes size is ${bytes.size}")
    }
    // For example, 0x12345678 is written as 78 56 34 12.
    bytes[0] = (value and 0xFF).toByte()
    bytes[1] = (value ushr 8 and 0xFF).toByte()
    bytes[2] = (value ushr 16 and 0xFF).toByte()
    bytes[3] = (value ushr 24 and 0xFF).toByte()
    return bytes
}

@Throws(ByteOrderException::class)
fun ByteArray.readIntLE(): Int {
    if (size != 4) {
        throw ByteOrderException()
    }
    // Masking with 0xFF stops sign extension, so the byte -1 adds 255 rather than setting all the
    // bits.
    return this[0].toInt() and 0xFF or (
            this[1].toInt() and 0xFF shl 8) or (
            this[2].toInt() and 0xFF shl 16) or (
            this[3].toInt() and 0xFF shl 24)
}

@Throws(ByteOrderException::class)
fun writeShortLE(value: Int, bytes: ByteArray): ByteArray {
    if (bytes.size != 2) {
        throw ByteOrderException()
    }
    // Only the low 16 bits are kept, so the reader returns an unsigned value from 0 to 65535.
    bytes[0] = (value and 0xFF).toByte()
    bytes[1] = (value ushr 8 and 0xFF).toByte()
    return bytes
}

@Throws(ByteOrderException::class)
fun ByteArray.readShortLE(): Int {
    if (size != 2) {
        throw ByteOrderException()
    }
    return this[0].toInt() and 0xFF or (this[1].toInt() and 0xFF shl 8)
}
