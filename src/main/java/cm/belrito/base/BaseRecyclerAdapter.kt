package cm.belrito.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter of rows of T held by VH. */
abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>() {
    val datas = mutableListOf<T>()

    override fun getItemCount() = datas.size

    /** Shows the given rows in place of the current ones (none for null). */
    fun replaceAll(list: List<T>?) {
        datas.clear()
        list?.let { datas.addAll(it) }
        notifyDataSetChanged()
    }
}

interface OnItemClickListener {
    fun onItemClick(position: Int, view: View, data: Any?)
}
