/*
 * Fills its bounds with alternating white and grey squares of cell pixels, counted from the
 * bounds' top-left corner.
 */
package com.bramerel.app.ui.make.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Grey and white squares, the mark of a picture without a background. */
class CheckerboardDrawable(private val cell: Int = 24) : Drawable() {
    private val light = Paint().apply { color = 0xFFFFFFFF.toInt() }
    private val dark = Paint().apply { color = 0xFFCCCCCC.toInt() }

    override fun draw(canvas: Canvas) {
        val b = bounds
        var y = b.top
        while (y < b.bottom) {
            var x = b.left
            while (x < b.right) {
                // The parity of the column and row indices picks the color. For example, with cell
                // 24, a square at offset (24, 0) has 1+0, odd, and is grey.
                val paint = if (((x - b.left) / cell + (y - b.top) / cell) % 2 == 0) light else dark
                // minOf clips the last row and column to the bounds.
                canvas.drawRect(x.toFloat(), y.toFloat(), minOf(x + cell, b.right).toFloat(), minOf(y + cell, b.bottom).toFloat(), paint)
                x += cell
            }
            y += cell
        }
    }

    /**
     * Alpha and color filters are ignored, so the squares always draw with their fixed colors.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * Every pixel is painted with a fully opaque color.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.OPAQUE
}
