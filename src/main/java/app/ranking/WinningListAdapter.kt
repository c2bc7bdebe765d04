/*
 * Binds IntegralRankingBean entries into winning-list rows showing name, avatar, score, reward and
 * rank, with ranks up to three drawn as medals and the rest as text. Every row is created as a
 * RankingViewHolder, and onBindViewHolder skips positions beyond the data or holders of another
 * type. Whether the reward column appears comes from ISceneConfigMgr.isShowMoney, read on each
 * bind.
 */
package app.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.room.main.base.BaseBindingAdapter
import app.chat.room.main.base.BaseBindingViewHolder
import cm.belrito.core.MyFactory
import app.scene.ISceneConfigMgr
import app.ui.binding.WinningListItemBinding as ItemWinningListBinding
import com.bumptech.glide.Glide
import app.util.gone
import app.util.visible
import com.alvaza.chatroom.app.R
import com.alvaza.chatroom.app.bean.IntegralRankingBean

class WinningListAdapter : BaseBindingAdapter<RecyclerView.ViewHolder, IntegralRankingBean>() {
    private val sceneConfig: ISceneConfigMgr = MyFactory.sInstance.createInstance(ISceneConfigMgr::class.java)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (data.size > position && holder is RankingViewHolder) {
            // This local shadows the adapter's data list for the rest of the block.
            val data = data[position]
            holder.bindItem(data, sceneConfig.isShowMoney)
        }
    }

    class RankingViewHolder(viewBinding: ItemWinningListBinding) :
        BaseBindingViewHolder<ItemWinningListBinding>(viewBinding) {

        fun bindItem(data: IntegralRankingBean, showMoney: Boolean) {
            viewBinding.apply {
                // Both branches set visibility, because a recycled holder keeps whatever state the
                // previous row left.
                if (showMoney) {
                    awardContainer.visible()
                } else {
                    awardContainer.gone()
                }

                // Top three ranks show a medal; other or unparsable ranks show the rank text
                try {
                    // A null user_ranking counts as rank 1 and gets the top medal; a non-numeric
                    // value throws and is caught below, showing the raw text. For example "2"
                    // gives the second medal, "15" shows the text 15, and "0" or a negative value
                    // also falls in the medal branch and gets the third medal.
                    val rank = data.user_ranking?.toInt() ?: 1
                    if (rank <= THIRD_RANK) {
                        showRankMedal(this, rank)
                    } else {
                        showNonTopRanking(this, data)
                    }
                } catch (e: Exception) {
                    showNonTopRanking(this, data)
                }

                usrName.text = data.user_name
                // The placeholder and the error image are the same circular drawable, and the
                // loaded avatar is cropped to a circle.
                Glide.with(userAvatar)
                    .load(data.user_avatar)
                    .circleCrop()
                    .placeholder(R.drawable.ic_replace_image_circle)
                    .error(R.drawable.ic_replace_image_circle)
                    .into(userAvatar)
                integral.text = "${data.user_score}"
                award.text = "${data.user_reward}"
            }
        }

        private fun showNonTopRanking(binding: ItemWinningListBinding, data: IntegralRankingBean) {
            binding.apply {
                // Each display mode sets both views, so a recycled row never shows a medal and
                // rank text at once.
                imageRanking.visibility = View.GONE
                rankingDescribe.visibility = View.VISIBLE
                rankingDescribe.text = data.user_ranking
            }
        }

        private fun showRankMedal(binding: ItemWinningListBinding, rank: Int) {
            binding.apply {
                imageRanking.visibility = View.VISIBLE
                rankingDescribe.visibility = View.GONE
                val image =
                    when (rank) {
                        // Any rank other than 1 or 2 reaching this point, including 0 or a
                        // negative value, gets the third-place drawable.
                        TOP_RANK -> R.drawable.ic_ranking_list_top
                        SECOND_RANK -> R.drawable.ic_ranking_list_second
                        else -> R.drawable.ic_ranking_list_third
                    }
                // The medal is set as the view's background, not as its image content.
                imageRanking.setBackgroundResource(image)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Not attached to the parent here; the RecyclerView adds the row itself.
        val binding = ItemWinningListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RankingViewHolder(binding)
    }

    companion object {
        /**
         * Ranks up to THIRD_RANK are drawn as medals by bindItem and showRankMedal.
         */
        const val TOP_RANK = 1
        const val SECOND_RANK = 2
        const val THIRD_RANK = 3
    }
}
