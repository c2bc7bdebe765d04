package cm.belrito.base

import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter of rows of T held by VH. */
abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<VH>()
