// Stand-in for the maker's tool SDK: the tools (modules) registered by the app.
package lib.tool.sdk.core.mgr

import android.app.Application
import cm.lib.core.`in`.ICMMgr

interface IToolMgr : ICMMgr {
    fun register(application: Application, tool: String)
    val tools: List<String>
}

class ToolMgr : IToolMgr {
    override val tools = mutableListOf<String>()

    override fun register(application: Application, tool: String) {
        if (tool !in tools) tools.add(tool)
    }
}
