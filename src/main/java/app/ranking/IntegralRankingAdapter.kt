/*
 * Binds IntegralRankingBean rows for a score ranking. One ISceneConfigMgr is taken from MyFactory
 * when the adapter is built and is handed to every bind. Its isShowMoney result decides whether
 * the award column appears. The view holder turns user_ranking into a medal drawable for ranks
 * below 4 or into plain text otherwise, then fills in name, avatar, score and reward.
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
import app.ui.binding.RankingListItemBinding as ItemRankingListBinding
import com.bumptech.glide.Glide
import app.chatroom.util.VisibilityUtils
import com.alvaza.chatroom.app.R
import com.alvaza.chatroom.app.bean.IntegralRankingBean

/**
 *@Description 积分榜
 */
class IntegralRankingAdapter : BaseBindingAdapter<RecyclerView.ViewHolder, IntegralRankingBean>() {

    /**
     * Created once per adapter and shared by all rows it binds.
     */
    private val cloudConfig: ISceneConfigMgr =
        MyFactory.sInstance.createInstance(ISceneConfigMgr::class.java)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (data.size > position) {
            val model = data[position]
            if (holder is IntegralRankingViewHolder) {
                holder.bind(model, cloudConfig)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IntegralRankingViewHolder(
            ItemRankingListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    class IntegralRankingViewHolder(viewBinding: ItemRankingListBinding) :
        BaseBindingViewHolder<ItemRankingListBinding>(viewBinding) {
        fun bind(data: IntegralRankingBean, cloudConfig: ISceneConfigMgr) {
            viewBinding.run {

                // Decided again on each bind, so recycled rows follow the current config.
                if (cloudConfig.isShowMoney()) {
                    VisibilityUtils.show(awardContainer)
                } else {
                    VisibilityUtils.hide(awardContainer)
                }

                //排名设置
                try {
                    // A null user_ranking counts as 1, and a non-numeric string throws and goes to
                    // the catch below. "2" gives the second drawable and "12" gives the text "12".
                    // Any parsed value below 4 other than 1 or 2, such as 0, falls to the third
                    // drawable.
                    val parse = data.user_ranking?.toInt() ?: 1
                    if (parse < 4) {
                        // Both views are set in each branch so a recycled row never shows image
                        // and text together.
                        imageRanking.visibility = View.VISIBLE
                        rankingDescribe.visibility = View.GONE
                        val backgroundRes = when (parse) {
                            1 -> R.drawable.ic_ranking_list_top
                            2 -> R.drawable.ic_ranking_list_second
                            else -> R.drawable.ic_ranking_list_third
                        }
                        imageRanking.setBackgroundResource(backgroundRes)
                    } else {
                        imageRanking.visibility = View.GONE
                        rankingDescribe.visibility = View.VISIBLE
                        // Shows the raw string, not the parsed number.
                        rankingDescribe.text = data.user_ranking
                    }
                } catch (e: Exception) {
                    // Reached when user_ranking is not an integer; the raw string is shown as
                    // text.
                    imageRanking.visibility = View.GONE
                    rankingDescribe.visibility = View.VISIBLE
                    rankingDescribe.text = data.user_ranking
                }


                //用户名称设置
                usrName.text = data.user_name

                //头像
                Glide.with(userAvatar)
                    .load(data.user_avatar)
                    .circleCrop().placeholder(R.drawable.ic_replace_image_circle)
                    .error(R.drawable.ic_replace_image_circle)
                    .into(userAvatar)

                //积分
                integral.text = data.user_score.toString()
                //奖励
                award.text = data.user_reward.toString()
            }
        }
    }
}
