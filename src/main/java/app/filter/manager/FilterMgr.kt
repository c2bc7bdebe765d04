/*
 * Contract for filter management: applying a filter code to a bitmap, reading group and default
 * codes, and appending filter groups from local paths or a server. Results arrive through
 * callbacks, and the interface extends ICMObserver typed on FilterObserver.
 */
package app.filter.manager

import android.content.Context
import android.graphics.Bitmap

import androidx.activity.ComponentActivity

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface FilterMgr : ICMMgr, ICMObserver<FilterObserver> {
    fun applyFilter(code: String?, inputBitmap: Bitmap?): Bitmap?
    fun loadGroupFilters(groupId: Int, method: (List<String>) -> Unit)
    fun getFilterGroups(): List<FilterManager.FilterGroupBean>
    fun getDefaultFilterCode(): String
    fun appendFilterGroup(path: String?, filterGroupId: String, function: (Boolean) -> Unit)
    fun loadAllFilterGroups(context: Context, asyncComplete: () -> Unit)
    fun loadFilterGroupFromServer(
        activity: ComponentActivity,
        filterGroupName: String,
        function: (Boolean) -> Unit
    )
}
