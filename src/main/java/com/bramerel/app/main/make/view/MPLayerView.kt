/*
 * Keeps the picture as an ordered list of LayerItem, draws it bottom to top, and records every
 * add, insert, remove or background change as a snapshot in a linear history. restore copies a
 * snapshot into items, renumbers each item's z and reports whether undo and redo are possible to
 * the listener. Touches pick the top layer under the finger and drag editable ones. exportBitmap
 * reuses the drawing path without frames.
 */
package com.bramerel.app.main.make.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bramerel.app.bean.MaterialEntity
import com.bramerel.app.core.layer.ObjType
import com.bramerel.app.ui.make.layer.EditableLayerItem
import com.bramerel.app.ui.make.layer.LayerItem
import com.bramerel.app.ui.make.layer.OnLayerChangeListener
import com.bramerel.app.util.BitmapUtils
import java.io.File

/**
 * The picture being made: its layers from the bottom up (a background fills the view), then the
 * material's foreground. Every change of the layers is a step of the history that undo and redo walk.
 */
class MPLayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Draw order is list order: index 0 is drawn first, and the last item is on top.
     */
    val items = mutableListOf<LayerItem>()
    var listener: OnLayerChangeListener? = null
    var onItemTouched: ((LayerItem) -> Unit)? = null
    var materialPath: String? = null
        private set
    private var foreground: Bitmap? = null
    /**
     * Starts with one empty snapshot, so step 0 means an empty picture and undo stops there.
     */
    private val history = mutableListOf<List<LayerItem>>(emptyList())
    /**
     * The index in history of the snapshot now shown in items.
     */
    private var step = 0
    private var touched: LayerItem? = null
    private var lastX = 0f
    private var lastY = 0f
    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 3f
        color = Color.parseColor("#FF6A00")
    }

    fun setMaterialPath(path: String) {
        materialPath = path
    }

    /** The background layer (at index 0) is replaced by one of this bitmap; null removes it. */
    fun setBackgroundBitmap(bitmap: Bitmap?) {
        // Any existing background is dropped first, so there is at most one, always at index 0.
        items.removeAll { it.objType() == ObjType.OBJ_BACKGROUND }
        if (bitmap != null) items.add(0, LayerItem(ObjType.OBJ_BACKGROUND, ObjType.OBJ_BACKGROUND.name, bitmap))
        changed()
    }

    fun setForeground(item: MaterialEntity.Item?) {
        foreground = item?.let { BitmapUtils.decode(materialPath + File.separator + it.name) }
        invalidate()
    }

    fun insertLayerItem(item: LayerItem, index: Int) {
        items.add(index, item)
        changed()
    }

    fun addLayerItem(item: LayerItem) {
        items.add(item)
        changed()
    }

    fun removeLayerItem(item: LayerItem) {
        items.remove(item)
        changed()
    }

    fun undo() {
        if (step > 0) restore(step - 1)
    }

    fun redo() {
        if (step < history.size - 1) restore(step + 1)
    }

    /** The picture as it is saved: the layers and the foreground, without the editing frames. */
    fun exportBitmap(): Bitmap {
        // Width and height are at least 1, because createBitmap rejects a zero size, for example
        // before the first layout.
        val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
        drawLayers(Canvas(bitmap), false)
        return bitmap
    }

    private fun changed() {
        // A change made after undo drops the redo snapshots. For example, with history [[], [A],
        // [A,B]] at step 1, adding C gives [[], [A], [A,C]] at step 2.
        while (history.size > step + 1) history.removeAt(history.size - 1)
        // toList copies the order only, and the LayerItem objects themselves are shared between
        // snapshots.
        history.add(items.toList())
        restore(step + 1)
    }

    private fun restore(index: Int) {
        step = index
        items.clear()
        items.addAll(history[index])
        // z becomes the index, so the comparator the activity sorts with sees the restored order.
        items.forEachIndexed { i, item -> item.z = i }
        listener?.onHistoryChanged(step > 0, step < history.size - 1)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawLayers(canvas, true)
    }

    private fun drawLayers(canvas: Canvas, frames: Boolean) {
        val all = Rect(0, 0, width, height)
        for (item in items) {
            val bm = item.bitmap() ?: continue
            if (item.objType() == ObjType.OBJ_BACKGROUND) {
                // The background is stretched to the view's full bounds, whatever the bitmap's
                // size.
                canvas.drawBitmap(bm, null, all, null)
            } else {
                canvas.drawBitmap(bm, item.x, item.y, null)
                if (frames && item is EditableLayerItem && item.editing) {
                    canvas.drawRect(item.x, item.y, item.x + bm.width, item.y + bm.height, framePaint)
                }
            }
        }
        // The foreground goes over every layer, stretched like the background.
        foreground?.let { canvas.drawBitmap(it, null, all, null) }
    }

    /** A touch selects the top layer under it (the background anywhere); a drag moves it if it is editable. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // lastOrNull searches from the top. The background matches any point but sits at
                // index 0, so it is picked only when no layer above contains the touch.
                touched = items.lastOrNull { it.objType() == ObjType.OBJ_BACKGROUND || it.contains(event.x, event.y) }
                touched?.let { onItemTouched?.invoke(it) }
            }
            MotionEvent.ACTION_MOVE -> (touched as? EditableLayerItem)?.let {
                it.x += event.x - lastX
                it.y += event.y - lastY
                invalidate()
            }
        }
        // Updated after every event, so the first move measures its delta from the down position.
        lastX = event.x
        lastY = event.y
        return true
    }
}
