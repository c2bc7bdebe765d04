package common.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The app's list row holder. */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
