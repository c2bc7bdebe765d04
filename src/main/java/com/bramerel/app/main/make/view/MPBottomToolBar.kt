package com.bramerel.app.main.make.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bramerel.app.R
import com.bramerel.app.ui.make.layer.LayerItem

/**
 * The picture maker's bottom bar: tab 0 chooses the background or adds a photo, tab 1 is the layer
 * bound last (its name and delete) over the list of layers, top first.
 */
class MPBottomToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var boundItem: LayerItem? = null
        private set

    fun selectTab(index: Int) {
        findViewById<View>(R.id.panelBackground).visibility = if (index == 0) View.VISIBLE else View.GONE
        findViewById<View>(R.id.panelLayer).visibility = if (index == 1) View.VISIBLE else View.GONE
        findViewById<View>(R.id.textTabBackground).isSelected = index == 0
        findViewById<View>(R.id.textTabLayer).isSelected = index == 1
    }

    fun bindLayerItem(item: LayerItem) {
        boundItem = item
        findViewById<TextView>(R.id.textLayerName).text = item.layerName()
        selectTab(1)
    }

    fun showLayers(layers: List<LayerItem>) {
        if (boundItem !in layers) boundItem = null
        findViewById<TextView>(R.id.textLayers).text = layers.joinToString("\n") { it.layerName() }
    }
}
