// Stand-in for the maker's task SDK (app.common): the reward-task list is not rebuilt; init only
// marks the manager ready.
package app.common.core.task.api

import cm.lib.core.`in`.ICMMgr

interface ITaskMgr : ICMMgr {
    fun init()
}

class TaskMgr : ITaskMgr {
    var initCount = 0
        private set

    override fun init() {
        initCount++
    }
}
