/*
 * Raised when a byte array has the wrong length for conversion.
 */
package app.codec

import java.io.IOException

class ByteOrderException(message: String? = null) : IOException(message)
