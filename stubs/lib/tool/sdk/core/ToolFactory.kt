// Stand-in for the maker's tool SDK: the registry of its tool manager.
package lib.tool.sdk.core

import cm.lib.core.im.CMFactory
import cm.lib.core.`in`.ICMObj
import lib.tool.sdk.core.mgr.IToolMgr
import lib.tool.sdk.core.mgr.ToolMgr

class ToolFactory private constructor() : CMFactory() {
    init {
        mCMFactoryInterfaceMap[IToolMgr::class.java] =
            CMFactoryImplementMap(arrayOf(ToolMgr::class.java), arrayOfNulls<ICMObj>(1))
    }

    companion object {
        private val instance = ToolFactory()

        @JvmStatic
        fun getInstance(): ToolFactory = instance
    }
}
