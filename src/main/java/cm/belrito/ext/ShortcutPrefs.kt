package cm.belrito.ext

import cm.lib.utils.UtilsMMkv

/**
 * A shortcut launch leaves an ad pending; MainActivity shows it on the next page change.
 */
class ShortcutPrefs private constructor() {
    fun isPending() = UtilsMMkv.getBoolean(KEY_PENDING, false)

    fun setPending(pending: Boolean) = UtilsMMkv.putBoolean(KEY_PENDING, pending)

    fun pendingId(): String = UtilsMMkv.getString(KEY_PENDING_ID, AD_SHORTCUT)

    fun setPendingId(id: String) = UtilsMMkv.putString(KEY_PENDING_ID, id)

    fun clearPending() = UtilsMMkv.putString(KEY_PENDING_ID, "")

    companion object {
        const val KEY_PENDING = "shortcut_ad_pending"
        const val KEY_PENDING_ID = "shortcut_ad_id"
        const val AD_SHORTCUT = "shortcut_ad"
        val instance = ShortcutPrefs()
    }
}
