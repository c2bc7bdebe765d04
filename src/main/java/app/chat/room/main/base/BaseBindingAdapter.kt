package app.chat.room.main.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** An adapter over `data`, one row per item. */
abstract class BaseBindingAdapter<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>() {
    val data: MutableList<T> = mutableListOf()

    override fun getItemCount(): Int = data.size
}

/** A row holder that keeps its row's binding. */
open class BaseBindingViewHolder<VB : ViewBinding>(val viewBinding: VB) : RecyclerView.ViewHolder(viewBinding.root)
