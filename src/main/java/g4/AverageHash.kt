package g4

object AverageHash {
    /**
     * Average hash: one bit for each cell of the 8×8 gray image, set when brighter than the mean.
     */
    fun hash(pixels: ByteArray): Long {
        val grid = grayGrid(pixels, 8)
        val mean = grid.average()
        var hash = 0L
        for (i in 0 until 64) if (grid[i] > mean) hash = hash or (1L shl i)
        return hash
    }
}
