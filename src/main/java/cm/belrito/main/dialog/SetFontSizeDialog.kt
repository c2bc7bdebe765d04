/*
 * Shows a single-choice list of font levels, labelled from the font_level_names array, with the
 * level FontManager reports already checked. Choosing one passes the matching FontLevel to
 * LevelManager and closes the dialog.
 */
package cm.belrito.main.dialog

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.core.util.FontLevel
import app.core.util.FontManager
import app.level.LevelManager
import cm.belrito.R
import cm.belrito.core.MyFactory

/**
 * Picks the font level (small, mid, big). The pick is saved through the LevelManager, which
 * tells every open screen.
 */
class SetFontSizeDialog(private val activity: AppCompatActivity) {
    /**
     * Null until show runs; after that it holds the last dialog shown.
     */
    var dialog: AlertDialog? = null
        private set

    fun show(cancelable: Boolean, cancelOnTouchOutside: Boolean) {
        // Labels are matched to enum values by index, so the array must list names in FontLevel's
        // declaration order. If the current level is not found, indexOf gives -1 and no item
        // starts checked.
        val levels = FontLevel.values()
        val labels = activity.resources.getStringArray(R.array.font_level_names)
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.font_size_title)
            .setSingleChoiceItems(labels, levels.indexOf(FontManager.getFontLevel())) { d, which ->
                MyFactory.sInstance.createInstance(LevelManager::class.java).onLevel(levels[which])
                d.dismiss()
            }
            .setCancelable(cancelable)
            .create().apply {
                setCanceledOnTouchOutside(cancelOnTouchOutside)
                show()
            }
    }
}
