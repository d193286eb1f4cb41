package g4

import kotlin.math.PI
import kotlin.math.cos

object DctHash {
    private const val N = 32

    /**
     * Perceptual hash: the 8×8 lowest frequencies of the 2-D DCT of the 32×32 gray image, one bit
     * each, set when above their median.
     */
    fun hash(pixels: ByteArray): Long {
        val f = grayGrid(pixels, N)
        val cos = Array(8) { u -> DoubleArray(N) { x -> cos((2 * x + 1) * u * PI / (2 * N)) } }
        val rows = Array(N) { y -> DoubleArray(8) { u -> (0 until N).sumOf { x -> f[y * N + x] * cos[u][x] } } }
        val coef = DoubleArray(64) { i -> (0 until N).sumOf { y -> rows[y][i % 8] * cos[i / 8][y] } }
        val median = coef.sorted().let { (it[31] + it[32]) / 2 }
        var hash = 0L
        for (i in 0 until 64) if (coef[i] > median) hash = hash or (1L shl i)
        return hash
    }
}
