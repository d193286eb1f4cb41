/*
 * Maps each HTTP/2 error code number to a named constant. fromCode checks the constants in order
 * and returns null for any number not listed.
 */
package http2

enum class ErrorCode(val code: Int) {
    NO_ERROR(0x00),
    PROTOCOL_ERROR(0x01),
    INTERNAL_ERROR(0x02),
    FLOW_CONTROL_ERROR(0x03),
    SETTINGS_TIMEOUT(0x04),
    STREAM_CLOSED(0x05),
    FRAME_SIZE_ERROR(0x06),
    REFUSED_STREAM(0x07),
    CANCEL(0x08),
    COMPRESSION_ERROR(0x09),
    CONNECT_ERROR(0x0a),
    ENHANCE_YOUR_CALM(0x0b),
    INADEQUATE_SECURITY(0x0c),
    HTTP_1_1_REQUIRED(0x0d);

    companion object {
        /**
         * For example, 0x08 gives CANCEL, while 0x0e or a negative number gives null.
         */
        fun fromCode(code: Int): ErrorCode? {
            for (value in values()) {
                if (value.code == code) {
                    return value
                }
            }
            return null
        }
    }
}
