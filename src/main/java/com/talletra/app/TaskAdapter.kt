/*
 * Binds task rows: each row shows the task's icon and title, and picks the button label and
 * background from the use count and the coin subtype. The title shows a used/total count only when
 * a task can be done more than once. Subtype 4 is never shown as complete; it shows a continue
 * state when used up or when taskMgr reports it locked. Row clicks are handed to
 * onItemClickListener.
 */
package com.talletra.app

import android.view.LayoutInflater
import android.view.ViewGroup
import cm.belrito.R
import cm.belrito.base.BaseAdapter
import cm.belrito.bean.TaskBean
import cm.belrito.core.MyFactory
import cm.belrito.core.task.ITaskMgr
import cm.belrito.databinding.ItemTaskLayoutBinding
import cm.belrito.utils.ResUtils
import m.d.a.c_2

class TaskAdapter : BaseAdapter<TaskViewHolder, TaskBean>() {

    var taskMgr: ITaskMgr = MyFactory.sInstance.createInstance(ITaskMgr::class.java)

    var onItemClickListener: ((bean: TaskBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        return TaskViewHolder(ItemTaskLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val bean = getDatas()[position]
        val views = holder.viewBinding
        c_2.D(MyFactory.application)
            .m(bean.icon_url)
            .k1(views.ivItemIcon)
        // Missing counts default to 0, so a bean with neither count counts as used up (0 >= 0) and
        // shows the complete or continue state.
        val taskCount = bean.task_count ?: 0
        val useTimes = bean.use_times ?: 0

        // Example: task_count 3 and use_times 1 give "Title(1/3)"; task_count 1 shows the bare
        // title.
        views.tvItemTitle.text = if (taskCount > 1) {
            "${bean.title}($useTimes/${taskCount})"
        } else {
            bean.title
        }

        when (bean.coin_subtype) {
            4 -> {
                if (useTimes >= taskCount || taskMgr.isTaskLocked(4)) {
                    views.tvItemButton.text = ResUtils.getString(R.string.task_continue)
                    views.tvItemButton.setBackgroundResource(R.drawable.bg_task_btn_blue)
                } else {
                    views.tvItemButton.text = ResUtils.getString(R.string.task_go)
                    views.tvItemButton.setBackgroundResource(R.drawable.bg_task_btn_red)
                    views.tvGold.text = "+${bean.button_txt}"
                }
            }
            else -> {
                if (useTimes >= taskCount) {
                    views.tvItemButton.text = ResUtils.getString(R.string.task_complete)
                    views.tvItemButton.setBackgroundResource(R.drawable.bg_task_btn_gray)
                } else {
                    views.tvItemButton.text = ResUtils.getString(R.string.task_go)
                    views.tvItemButton.setBackgroundResource(R.drawable.bg_task_btn_red)
                    views.tvGold.text = "+${bean.button_txt}"
                }
            }
        }

        holder.itemView.setOnClickListener {
            if (bean.coin_subtype == 4) {
                // For subtype 4 the whole list is redrawn before the listener runs, so every row's
                // button state is bound again against taskMgr.
                notifyDataSetChanged()
            }
            onItemClickListener?.invoke(bean)
        }
    }

}
