/*
 * Fills one row with a quote, an optional reference line, a thumbnail and a like button whose
 * state is kept in MMKV. bindItem reads the stored flag to choose the heart icon and attaches the
 * nested listener, which writes the flag and plays a scale animation on the button. Nothing here
 * ever sets a like back to false.
 */
package learning.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import cm.belrito.R
import cm.belrito.bean.LearningBean
import cm.belrito.databinding.ItemLearningSoul2Binding
import coil.load
import com.tencent.mmkv.MMKV
import common.base.BaseViewHolder
import app.core.util.FontManager

class Learning2SoulViewHolder(val viewBinding: ItemLearningSoul2Binding) :
    BaseViewHolder(viewBinding.root) {

    /**
     * Grows the view from 40% to full size on both axes together over 300 ms, and a new set is
     * built for each click.
     */
    private fun createScaleAnimation(view: View?): AnimatorSet {
        val scaleAnimatorX: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.4f, 1f)
        val scaleAnimatorY: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.4f, 1f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleAnimatorX, scaleAnimatorY)
        animatorSet.duration = 300
        return animatorSet
    }

    fun applyTextSizes() {
        FontManager.applyTextSizeRes(viewBinding.tvContent, R.dimen.common_text_size_14)
        FontManager.applyTextSizeRes(viewBinding.tvFlag, R.dimen.common_text_size_14)
    }

    fun bindItem(mLearningBean: LearningBean, position: Int, mmkv: MMKV) {
        //设置 或者 隐藏 引用地址
        if (mLearningBean.reference.isNullOrEmpty()) {
            //隐藏
            viewBinding.llReference.visibility = View.GONE
        } else {
            viewBinding.llReference.visibility = View.VISIBLE

            // Items tagged "wlrc" hide the divider. It is only updated while the reference line is
            // shown.
            viewBinding.vLine.visibility = if (mLearningBean.tag == "wlrc") {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        viewBinding.tvFlag.text = mLearningBean.reference
        viewBinding.tvContent.text = mLearningBean.content

        val url = mLearningBean.thumb_url
        // Coil shows the placeholder while the thumbnail loads.
        viewBinding.ivHead.load(url) {
            crossfade(true)
            placeholder(R.drawable.icon_placeholder)
        }

        // Like state exists only for items that have a thumbnail URL; others show no like and take
        // no click.
        url?.let {
            //用于持久化喜欢状态
            val key = it.split("/").last() + position
            // The key is the URL's last path segment plus the row position, so "img/a.png" at
            // position 3 gives "a.png3". The same image at another position keeps its own flag.
            if (mmkv.getBoolean(key, false)) {
                viewBinding.ivLike.setImageResource(R.drawable.icon_learning_like)
            } else {
                viewBinding.ivLike.setImageResource(R.drawable.icon_learning_not_like)
            }
            // Both branches set the icon and the listener because holders are recycled and would
            // otherwise keep the previous row's state.
            viewBinding.ivLike.setOnClickListener(
                Learning2SoulLikeListener(
                    key,
                    this,
                    mLearningBean,
                    position,
                    mmkv
                )
            )
        } ?: run {
            viewBinding.ivLike.setImageResource(R.drawable.icon_learning_not_like)
            viewBinding.ivLike.setOnClickListener(null)
        }
    }

    /**
     * The first click stores true and shows the liked icon. Later clicks find the flag already set
     * and do nothing.
     */
    class Learning2SoulLikeListener(
        private val key: String,
        private val holder: Learning2SoulViewHolder,
        private val bean: LearningBean,
        private val position: Int,
        private val mmkv: MMKV
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (!mmkv.getBoolean(key, false)) {
                mmkv.putBoolean(key, true)
                // The icon is changed directly rather than through the adapter, so no rebind is
                // needed.
                holder.viewBinding.ivLike.setImageResource(R.drawable.icon_learning_like)
                holder.createScaleAnimation(v).start()
            }
        }
    }

}
