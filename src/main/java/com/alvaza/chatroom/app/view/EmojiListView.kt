/*
 * Fills itself with the emoji string-array resource and shows it as a grid of square text cells,
 * eight per row. Each stored item is passed through EmojiConverter.decodeEmoji before it is shown.
 * A tap hands that decoded text to onItemClickListener, which is looked up at tap time.
 */
package com.alvaza.chatroom.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvaza.chatroom.app.R
import com.alvaza.chatroom.app.adapter.BaseBindingAdapter
import app.chatroom.util.EmojiConverter

class EmojiListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        val adapter = EmojiAdapter()
        // Eight columns per row, so 20 items fill two full rows and leave 4 cells in a third row.
        layoutManager = GridLayoutManager(context, 8)
        setAdapter(adapter)
        // The whole array is loaded once, during construction, after the adapter is attached.
        adapter.setItems(context.resources.getStringArray(R.array.emoji).toMutableList())
    }

    inner class EmojiViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class EmojiAdapter :
        BaseBindingAdapter<EmojiViewHolder, String>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
            // Cells are built in code rather than inflated, so this is where their centering, 20sp
            // text size and font padding are set.
            return EmojiViewHolder(SquareTextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 20f
                includeFontPadding = false
            })
        }

        override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
            if (holder.itemView is SquareTextView) {
                // The cell shows, and the click listener receives, the converted form of the stored item
                val emoji = EmojiConverter.decodeEmoji(items[position])
                (holder.itemView as SquareTextView).text = emoji

                // The listener property is read only when the cell is tapped, so a listener
                // assigned after construction still works, and a null one makes taps do nothing.
                holder.itemView.setOnClickListener {
                    onItemClickListener?.let { it(emoji) }
                }
            }
        }
    }

    var onItemClickListener: ((String) -> Unit)? = null
}
