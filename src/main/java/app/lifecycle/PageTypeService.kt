/*
 * Contract for tracking the current page type and index, plus application-level initialization.
 */
package app.lifecycle

import android.app.Application
import app.core.util.PageType
import cm.lib.core.`in`.ICMMgr

interface PageTypeService : ICMMgr {
    /**
     * 设置类型和对应的第几个
     */
    fun setType(type: PageType, typeIndex: Int)

    fun resetType(type: PageType)
    fun init(application: Application)

}
