/*
 * Manages filter groups in the shared FilterLocalPackage and applies filters to bitmaps. Groups
 * are appended to the package from local files found by FilterPathResolver or from files
 * downloaded through FilterGroupViewModel. Each append reports its success to a callback.
 * loadGroupFilters and getDefaultFilterCode then read codes back from the package. applyFilter
 * runs a code's filter and masks the output with the input image, reusing one Paint whose transfer
 * mode is switched for each draw.
 */
package app.filter.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.activity.viewModels

import cm.lib.core.im.CMObserver

import app.data.viewmodel.FilterGroupViewModel

import app.util.FilterPathResolver

import org.lasque.tusdk.core.seles.tusdk.FilterLocalPackage

class FilterManager : CMObserver<FilterObserver>(), FilterMgr {

    data class FilterGroupBean(
        var filterGroupId: Int,
        var filterGroupName: String
    )

    private var filterPackage: FilterLocalPackage? = FilterLocalPackage.shared()

    /**
     * Group ids in display order. The same list is returned by getFilterGroups and sets the
     * completion count in loadAllFilterGroups.
     */
    private val filterGroupBeans = listOf(
        FilterGroupBean(-1, "原始"),
        FilterGroupBean(17, "美颜"),
        FilterGroupBean(294, "复古"),
        FilterGroupBean(253, "动漫"),
        FilterGroupBean(293, "风景"),
        FilterGroupBean(292, "美食"),
        FilterGroupBean(6, "自然美颜"),
        FilterGroupBean(291, "人像"),
        FilterGroupBean(2, "鲜艳"),
        FilterGroupBean(104, "柔光美颜"),
        FilterGroupBean(20, "韩风"),
        FilterGroupBean(13, "电影"),
        FilterGroupBean(16, "时尚"),
        FilterGroupBean(10, "黑白"),
        FilterGroupBean(18, "光斑")
    )

    /**
     * Reused by maskBitmap; its white colour and anti-aliasing apply to both draws.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

    init {
        paint.color = Color.WHITE
    }

    override fun applyFilter(code: String?, inputBitmap: Bitmap?): Bitmap? {
        // If either argument is null, the result is null and the package is not touched.
        if (inputBitmap == null || code == null) return null
        val processed = FilterLocalPackage.shared().getFilterWrap(code).process(inputBitmap)
        return maskBitmap(processed, inputBitmap)
    }

    /**
     * The result has the size of maskBitmap, which here is the filtered image. Where a base pixel
     * is fully transparent the result is transparent; where it is opaque the filtered pixel is
     * kept.
     */
    private fun maskBitmap(maskBitmap: Bitmap?, baseBitmap: Bitmap?): Bitmap? {
        if (maskBitmap == null || baseBitmap == null) return null
        val result = Bitmap.createBitmap(maskBitmap.width, maskBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // The reset is needed because the previous call left DST_IN set. Without it, the first
        // draw onto the empty canvas would keep nothing.
        paint.setXfermode(null)
        canvas.drawBitmap(maskBitmap, 0f, 0f, paint)
        // DST_IN keeps the first bitmap only where the second one is opaque
        paint.setXfermode(xfermode)
        canvas.drawBitmap(baseBitmap, 0f, 0f, paint)
        return result
    }

    /**
     * Returns "0" when the package, group 253 or its option 1259 is missing.
     */
    override fun getDefaultFilterCode(): String {
        val group = filterPackage?.getFilterGroup(253L)
        return group?.getFilterOption(1259L)?.code ?: "0"
    }

    override fun getFilterGroups() = filterGroupBeans

    override fun appendFilterGroup(path: String?, filterGroupId: String, function: (Boolean) -> Unit) {
        // Without a filter package nothing can be appended, and the callback is told so.
        if (filterPackage == null) return function(false)
        filterPackage?.asyncAppendFilterGroup(
            path.toString(),
            filterGroupId,
            0,
            object : FilterLocalPackage.FilterLocalPackageAppendFileDelegate {
                // The callback runs before logging and receives the package's success flag for
                // that file.
                override fun onFilterLocalFileAppend(path: String, success: Boolean) {
                    function(success)
                    "路径：$path，加载成功：$success".logMessage()
                }
            }
        )
    }

    override fun loadGroupFilters(groupId: Int, method: (List<String>) -> Unit) {
        val codes = mutableListOf<String>()
        // If there is no package or no filters for the group, method is still called, with an
        // empty list. Otherwise the package's first code is placed in front of the group's codes.
        filterPackage?.getGroupFilters(filterPackage?.getFilterGroup(groupId.toLong()))?.let { filters ->
            filterPackage?.codes?.get(0)?.let { codes.add(0, it) }
            codes.addAll(filters.map { it.code })
        }
        method(codes)
    }

    override fun loadAllFilterGroups(context: Context, asyncComplete: () -> Unit) {
        // Groups without a path count as done at once. asyncComplete fires once, when the count
        // reaches the list size, from an append callback (whether or not that append succeeded)
        // or from a group without a path.
        var completedCount = 0
        // For example, with the 15 groups listed and 3 of them lacking a path, those 3 count at
        // once and asyncComplete fires when the twelfth append reports back.
        filterGroupBeans.forEach { bean ->
            FilterPathResolver.getFilterPath(context, bean.filterGroupId)?.let { path ->
                appendFilterGroup(path, bean.filterGroupId.toString()) {
                    if (++completedCount == filterGroupBeans.size) asyncComplete()
                }
            } ?: run { if (++completedCount == filterGroupBeans.size) asyncComplete() }
        }
    }

    override fun loadFilterGroupFromServer(
        activity: ComponentActivity,
        filterGroupName: String,
        function: (Boolean) -> Unit
    ) {
        // The view model is scoped to the activity, so repeated calls from one activity share it.
        val viewModel by activity.viewModels<FilterGroupViewModel>()

        // Both observers are bound to the activity's lifecycle. A null query result reports false.
        // Otherwise the downloaded file is appended under the bean's filter_id, and function
        // receives the append result.
        viewModel.queryFilterGroup(filterGroupName).observe(activity) { bean ->
            bean ?: return@observe function(false)
            viewModel.downloadFilter(activity, bean?.filter_url ?: "").observe(activity) { filePath ->
                appendFilterGroup(
                    filePath.toString(),
                    bean?.filter_id.toString(),
                    function
                )
            }
        }
    }

    private fun String.logMessage() {
        Log.e("WS=--=", this)
    }
}
