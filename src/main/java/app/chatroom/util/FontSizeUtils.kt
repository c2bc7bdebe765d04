/*
 * Stores the chosen FontLevel label in MMKV under font_level and turns it back into a scale. That
 * scale is either multiplied into a TextView's pixel size or written into the app's Resources
 * configuration.
 */
package app.chatroom.util

import android.util.TypedValue
import android.widget.TextView
import cm.belrito.core.MyFactory
import cm.lib.utils.UtilsMMkv

object FontSizeUtils {
    const val FONT_LEVEL_KEY = "font_level"

    /**
     * 获取当前的字级
     */
    @JvmStatic
    fun getCurrentLevel(): FontLevel{
        val defaultLevel = FontLevel.FONT_LEVEL_BIG
        val levelName = getSavedLevelName()

        // A stored name that matches no label falls back to FONT_LEVEL_BIG, while a missing key
        // reads as the small label.
        return FontLevel.FONT_LEVEL_SMALL.takeIf{
            levelName == it.label
        } ?: FontLevel.FONT_LEVEL_MID.takeIf {
            levelName == it.label
        } ?: FontLevel.FONT_LEVEL_BIG.takeIf {
            levelName == it.label
        } ?: defaultLevel
    }

    // 默认小字级
    @JvmStatic
    fun getSavedLevelName() = UtilsMMkv.getString(FONT_LEVEL_KEY, FontLevel.FONT_LEVEL_SMALL.label)

    /**
     * 获取字级缩放比
     */
    @JvmStatic
    fun getFontScale(): Float {
        return FontLevel.values().filter {
            it.label == getSavedLevelName()
        }[0].scale
    }

    /**
     * 保存字级
     */
    @JvmStatic
    fun saveLevel(level: FontLevel){
        UtilsMMkv.putString(FONT_LEVEL_KEY, level.label)
    }

    @JvmStatic
    fun setTextScale(view: TextView, textSize: Float){
        // textSize is in pixels, so at the mid level 30 px becomes 36 px.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * getFontScale())
    }

    @JvmStatic
    fun setTextSizeFromDimen(view: TextView, dimen: Int){
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, MyFactory.application.resources.getDimension(dimen) * getFontScale())
    }

    @JvmStatic
    fun applyFontScale(level: FontLevel){
        val res = MyFactory.application.resources
        val configuration = res.configuration
        // Changes fontScale for the whole application's Resources, so sp sizes resolved afterwards
        // use it.
        configuration.fontScale = level.scale
        res.updateConfiguration(configuration, res.displayMetrics)
    }
}
