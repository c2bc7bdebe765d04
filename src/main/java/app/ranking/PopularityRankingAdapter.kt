/*
 * Binds PopularityRankingBean rows for a popularity ranking. onCreateViewHolder inflates the item
 * binding. bind compares the bean's rank with TYPE_TOP to choose between the top drawable and a
 * text rank, then fills in alias, avatar and popularity.
 */
package app.ranking

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.room.main.base.BaseBindingAdapter
import app.chat.room.main.base.BaseBindingViewHolder
import app.ui.binding.ItemPopularityListBinding
import com.bumptech.glide.Glide
import com.alvaza.chatroom.app.R
import com.alvaza.chatroom.app.bean.PopularityRankingBean

/**
 *@Description 人气值
 */
class PopularityRankingAdapter : BaseBindingAdapter<RecyclerView.ViewHolder, PopularityRankingBean>(
) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the end of data are skipped, leaving the row unchanged.
        if (data.size > position) {
            val model = data[position]
            if (holder is PopularityRankingViewHolder) {
                holder.bind(model)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PopularityRankingViewHolder(
            ItemPopularityListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    class PopularityRankingViewHolder(viewBinding: ItemPopularityListBinding) :
        BaseBindingViewHolder<ItemPopularityListBinding>(viewBinding) {
        @SuppressLint("SetTextI18n")
        fun bind(data: PopularityRankingBean) {
            viewBinding.run {
                // Only a rank equal to TYPE_TOP gets the image; ranks 2 and 3 appear as text,
                // unlike the score list. Each branch sets both visibilities so recycled rows are
                // reset.
                if (data.user_ranking == TYPE_TOP) {
                    imageRanking.visibility = View.VISIBLE
                    rankingDescribe.visibility = View.GONE
                    imageRanking.setBackgroundResource(R.drawable.ic_popularity_ranking_top)
                } else {
                    imageRanking.visibility = View.GONE
                    rankingDescribe.visibility = View.VISIBLE
                    // The template turns the rank into text, for example 7 becomes "7".
                    rankingDescribe.text = "${data.user_ranking}"
                }

                //用户名称设置
                usrName.text = data.user_alias

                //头像
                Glide.with(userAvatar)
                    .load(data.user_photo)
                    .circleCrop().placeholder(R.drawable.ic_replace_image_circle)
                    .error(R.drawable.ic_replace_image_circle)
                    .into(userAvatar)

                //人气值
                popularity.text = "${data.user_popularity}"
            }
        }
    }

    companion object {
        /**
         * The single rank value that gets the top image.
         */
        const val TYPE_TOP = 1
    }
}
