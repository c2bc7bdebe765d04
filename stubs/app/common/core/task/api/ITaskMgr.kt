// Stand-in for the maker's task SDK (app.common): the reward-task list is not rebuilt; init only
// marks the manager ready, and doTask keeps the ids of the tasks done.
package app.common.core.task.api

import cm.lib.core.`in`.ICMMgr

interface ITaskMgr : ICMMgr {
    fun init()

    /** Marks one run of the task with this id as done (e.g. 3: a web search). */
    fun doTask(id: Int)
}

class TaskMgr : ITaskMgr {
    var initCount = 0
        private set

    override fun init() {
        initCount++
    }

    /** The ids of the tasks done, in order; the reward server is not rebuilt. */
    val doneTasks = mutableListOf<Int>()

    override fun doTask(id: Int) {
        doneTasks.add(id)
    }
}
