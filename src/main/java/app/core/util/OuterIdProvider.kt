/*
 * Supplies a persistent outer id: it is generated once, stored in MMKV under a fixed key, and
 * reused on later calls.
 */
package app.core.util

import android.text.TextUtils

import cm.lib.utils.UtilsMMkv

import java.util.UUID

object OuterIdProvider {

    @JvmField
    val VALUE_STRING_OUTER_ID = "outer_id_key"

    fun getOuterIdKey(): String {
        return VALUE_STRING_OUTER_ID
    }

    fun getOuterId(): String {
        var outerId = UtilsMMkv.getString(VALUE_STRING_OUTER_ID)
        if (TextUtils.isEmpty(outerId)) {
            // The UUID loses its four dashes, leaving 32 hex characters, and the first 16 of them
            // become the id.
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
            UtilsMMkv.putString(VALUE_STRING_OUTER_ID, outerId)
        }
        return outerId
    }
}
