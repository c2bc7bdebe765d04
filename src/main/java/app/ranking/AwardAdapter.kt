/*
 * Shows AwardBean rows in a RecyclerView. onCreateViewHolder inflates one item binding per row,
 * and onBindViewHolder passes the row's bean and the adapter's itemCount to AwardViewHolder. The
 * view holder writes the ranking and reward text, and it hides the divider only on the last row.
 */
package app.ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.room.main.base.BaseBindingAdapter
import app.chat.room.main.base.BaseBindingViewHolder
import app.ui.binding.AwardItemBinding as ItemAwardBinding
import app.chatroom.util.VisibilityUtils
import com.alvaza.chatroom.app.bean.AwardBean

/**
 *@Description 奖励榜
 */
class AwardAdapter : BaseBindingAdapter<RecyclerView.ViewHolder, AwardBean>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the end of data are skipped, so such a row keeps whatever it showed
        // before.
        if (data.size > position) {
            val model = data[position]
            if (holder is AwardViewHolder) {
                holder.bind(model, itemCount)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AwardViewHolder(
            ItemAwardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class AwardViewHolder(viewBinding: ItemAwardBinding) :
        BaseBindingViewHolder<ItemAwardBinding>(viewBinding) {
        fun bind(data: AwardBean, itemCount: Int) {
            viewBinding.run {
                // With 5 items, only the row at layoutPosition 4 hides cutOffRule; every other row
                // shows it again, which resets recycled rows.
                if (layoutPosition == itemCount - 1) {
                    //最后一条
                    VisibilityUtils.hide(cutOffRule)
                } else {
                    VisibilityUtils.show(cutOffRule)
                }
                ranking.text = data.user_ranking
                award.text = data.user_reward
            }
        }
    }
}
