package com.bramerel.app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapUtils {
    /** The picture in that file, or null when it can't be read. */
    fun decode(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    /**
     * A blurred copy: a box blur of the given radius, run twice across and twice down. The source is
     * recycled when asked. A null bitmap gives null.
     */
    fun blur(bitmap: Bitmap?, radius: Int, recycleSource: Boolean): Bitmap? {
        bitmap ?: return null
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        repeat(2) {
            boxBlur(pixels, w, h, radius, 1, w)
            boxBlur(pixels, h, w, radius, w, 1)
        }
        if (recycleSource) bitmap.recycle()
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    /** Averages each line of `len` pixels (step apart; lines are `lineStep` apart) over 2r+1 pixels. */
    private fun boxBlur(px: IntArray, len: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        val line = IntArray(len)
        for (l in 0 until lines) {
            val start = l * lineStep
            for (i in 0 until len) line[i] = px[start + i * step]
            for (i in 0 until len) {
                var a = 0; var rr = 0; var g = 0; var b = 0
                val from = maxOf(0, i - r)
                val to = minOf(len - 1, i + r)
                for (j in from..to) {
                    val c = line[j]
                    a += c ushr 24; rr += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                px[start + i * step] = (a / n shl 24) or (rr / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }
}
