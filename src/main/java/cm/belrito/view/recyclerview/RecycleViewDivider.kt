/*
 * Reserves dividerHeight pixels after each item in getItemOffsets, and onDraw paints a rectangle
 * of the paint colour into that gap, for either list orientation. The padding inset applies across
 * the list, inside the RecyclerView's own padding.
 */
package cm.belrito.view.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A line of the given height and colour between rows, inset by padding at both ends. */
class RecycleViewDivider(
    context: Context?,
    private val orientation: Int,
    private val dividerHeight: Int,
    color: Int,
    private val padding: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item gets the gap, the last one included. Any orientation other than VERTICAL is
        // treated as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, dividerHeight)
        else outRect.set(0, 0, dividerHeight, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only children currently attached are drawn.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == LinearLayoutManager.VERTICAL) {
                // For example, with width 1080, no list padding, padding 30, child bottom 200 and
                // height 2, the rectangle runs from (30,200) to (1050,202).
                c.drawRect((parent.paddingLeft + padding).toFloat(), child.bottom.toFloat(),
                    (parent.width - parent.paddingRight - padding).toFloat(), (child.bottom + dividerHeight).toFloat(), paint)
            } else {
                c.drawRect(child.right.toFloat(), (parent.paddingTop + padding).toFloat(),
                    (child.right + dividerHeight).toFloat(), (parent.height - parent.paddingBottom - padding).toFloat(), paint)
            }
        }
    }
}
