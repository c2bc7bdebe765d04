/*
 * Shows a list of question strings, and every row gets the same gray background, black text and
 * hidden hint icon. Rows come from the adapter's own items list, which setData fills, and
 * getItemCount reports that list's size rather than the base adapter's bean data. A tap on a row
 * calls the constructor's block with this adapter, the row binding and the row's position, leaving
 * any reaction to the caller.
 */
package app.ui.question

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.chat.room.main.base.BaseBindingAdapter
import app.chat.room.main.base.BaseBindingViewHolder
import app.ui.binding.ItemQuestionContenBinding
import app.chatroom.util.FontSizeUtils
import com.alvaza.chatroom.app.R
import com.alvaza.chatroom.app.bean.RequestionDayBean

class QuestionAdapter(val block: (adapter: QuestionAdapter, itemViewBinding: ItemQuestionContenBinding, pos: Int) -> Unit) : BaseBindingAdapter<QuestionAdapter.QuestionViewHolder, RequestionDayBean>() {
    private val items = mutableListOf<String>()

    /**
     * Copies the given list into items, so later changes to the caller's list do not show until
     * setData runs again, then redraws every row.
     */
    fun setData(mListData: MutableList<String>) {
        items.clear()
        items.addAll(mListData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        return QuestionViewHolder(
            ItemQuestionContenBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class QuestionViewHolder(viewBinding: ItemQuestionContenBinding) :
        BaseBindingViewHolder<ItemQuestionContenBinding>(viewBinding) {

        fun bind(content: String, position: Int) {
            viewBinding.apply {
                // Each bind resets the icon, background and color, so any styling the click block
                // applied is undone when the row is bound again.
                ivHint.visibility = View.INVISIBLE
                container.setBackgroundResource(R.drawable.bg_question_contetn_gray)
                tvQuestionTitle.setTextColor(
                    ContextCompat.getColor(
                        tvQuestionTitle.context, R.color.black33
                    )
                )
                tvQuestionTitle.text = content
                // position is the one at bind time; setData rebinds every row, so it stays current.
                container.setOnClickListener {
                    block(this@QuestionAdapter, viewBinding, position)
                }
                // Text size comes from a dimension resource and is applied on every bind.
                FontSizeUtils.setTextSizeFromDimen(tvQuestionTitle, R.dimen.text_size_17dp)
            }
        }
    }
}
