package g4

import kotlin.math.sqrt

/**
 * Reads [pixels] as a square image, taking the first layout whose pixel count is a square:
 * 4 bytes a pixel (RGBA, as ARGB_8888 is stored), 2 (RGB_565), else 1 gray byte. Returns its gray
 * levels averaged into an [n]×[n] grid, row by row.
 */
internal fun grayGrid(pixels: ByteArray, n: Int): DoubleArray {
    val bpp = intArrayOf(4, 2).firstOrNull { pixels.size % it == 0 && isSquare(pixels.size / it) } ?: 1
    val side = sqrt((pixels.size / bpp).toDouble()).toInt()
    return DoubleArray(n * n) { cell ->
        val y0 = cell / n * side / n
        val x0 = cell % n * side / n
        var sum = 0.0
        var count = 0
        for (y in y0 until maxOf(y0 + 1, (cell / n + 1) * side / n)) {
            for (x in x0 until maxOf(x0 + 1, (cell % n + 1) * side / n)) {
                sum += gray(pixels, (y * side + x) * bpp, bpp)
                count++
            }
        }
        sum / count
    }
}

private fun isSquare(m: Int): Boolean = sqrt(m.toDouble()).toInt().let { it * it == m }

private fun gray(p: ByteArray, i: Int, bpp: Int): Double = when (bpp) {
    4 -> 0.299 * (p[i].toInt() and 0xFF) + 0.587 * (p[i + 1].toInt() and 0xFF) + 0.114 * (p[i + 2].toInt() and 0xFF)
    2 -> ((p[i].toInt() and 0xFF) or (p[i + 1].toInt() and 0xFF shl 8)).let {
        0.299 * (it shr 11 and 31) * 255 / 31 + 0.587 * (it shr 5 and 63) * 255 / 63 + 0.114 * (it and 31) * 255 / 31
    }
    else -> (p[i].toInt() and 0xFF).toDouble()
}
