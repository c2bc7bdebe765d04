/*
 * Stores the chosen FontLevel label in UtilsMMkv and applies it in two ways: applyTextSize
 * multiplies a pixel size by the saved level's scale, and applyFontScale writes a scale into the
 * application configuration. Every read goes back to storage, so a saveFontLevel call takes effect
 * on the next apply.
 */
package app.core.util

import android.util.TypedValue
import android.widget.TextView
import app.core.base.factory.ApplicationProvider
import cm.lib.utils.UtilsMMkv

object FontManager {
    const val FONT_LEVEL_KEY = "font_level"

    @JvmStatic
    fun applyTextSize(view: TextView, size: Float) {
        val currentScale = getCurrentScale()
        // The size is in pixels: a 14px dimension at the mid level becomes 16.8px.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * currentScale)
    }

    @JvmStatic
    fun applyTextSizeRes(view: TextView, resId: Int) {
        val size = ApplicationProvider.getApplication().resources.getDimension(resId)
        applyTextSize(view, size)
    }

    @JvmStatic
    fun getFontLevel(): FontLevel {
        val name = getSavedLevelName()
        return if (name == FontLevel.FONT_LEVEL_SMALL.label) {
            FontLevel.FONT_LEVEL_SMALL
        } else if (name == FontLevel.FONT_LEVEL_MID.label) {
            FontLevel.FONT_LEVEL_MID
        } else if (name == FontLevel.FONT_LEVEL_BIG.label) {
            FontLevel.FONT_LEVEL_BIG
        } else {
            // An unrecognised stored name gives BIG, while nothing stored reads back as the small
            // label and gives SMALL.
            FontLevel.FONT_LEVEL_BIG
        }
    }

    @JvmStatic
    fun saveFontLevel(level: FontLevel) {
        UtilsMMkv.putString(FONT_LEVEL_KEY, level.label)
    }

    @JvmStatic
    fun getSavedLevelName() =

        UtilsMMkv.getString(FONT_LEVEL_KEY, FontLevel.FONT_LEVEL_SMALL.label)


    private fun getCurrentScale(): Float {
        val currentLevelName = getSavedLevelName()
        val levels = FontLevel.values().filter {
            it.label == currentLevelName
        }
        return levels[0].scale
    }

    @JvmStatic
    fun applyFontScale(level: FontLevel) {
        val application = ApplicationProvider.getApplication()
        val res = application.resources
        val conf = res.configuration
        // Mutates the shared Configuration object, then pushes it back so that later resource
        // lookups use the new scale.
        conf.fontScale = level.scale
        res.updateConfiguration(conf, res.displayMetrics)
    }

}
