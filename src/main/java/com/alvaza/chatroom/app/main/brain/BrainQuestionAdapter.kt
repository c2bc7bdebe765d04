/*
 * Holds the quiz's option strings and shows each one in a recycled cell. A tap hands the option,
 * the cell's binding and its position to the block, which may restyle that cell.
 */
package com.alvaza.chatroom.app.main.brain

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import app.chat.room.main.base.BaseBindingAdapter
import app.chat.room.main.base.BaseBindingViewHolder
import com.alvaza.chatroom.app.R
import com.alvaza.chatroom.app.databinding.ItemBrainQuestionBinding

/** The option grid of the brain quiz; a tap gives the option, its cell and its index. */
class BrainQuestionAdapter(
    private val block: (content: String, itemBinding: ItemBrainQuestionBinding, index: Int) -> Unit
) : BaseBindingAdapter<BaseBindingViewHolder<ItemBrainQuestionBinding>, String>() {

    /** New options show every cell fresh again. */
    fun setOptions(options: List<String>) {
        // Replacing the whole list and rebinding every cell restores the neutral look, since each
        // bind resets the styling.
        data.clear()
        data.addAll(options)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseBindingViewHolder(ItemBrainQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BaseBindingViewHolder<ItemBrainQuestionBinding>, position: Int) {
        holder.viewBinding.apply {
            tvContent.text = data[position]
            // Every bind resets background, text color and hint, so a cell recycled after being
            // marked keeps none of that mark.
            tvContent.setBackgroundResource(R.drawable.bg_question_contetn_gray_18)
            tvContent.setTextColor(ContextCompat.getColor(tvContent.context, R.color.black33))
            ivErrHint.isInvisible = true
            root.setOnClickListener { block(data[position], this, position) }
        }
    }
}
