/*
 * Binds a text-only row of the find list: the content, plus a reference line that is hidden when
 * the bean has none.
 */
package learning.adapter

import android.view.View
import cm.belrito.R
import cm.belrito.bean.LearningBean
import cm.belrito.databinding.ItemLearningFindBinding
import common.base.BaseViewHolder
import app.core.util.FontManager

class LearningFindViewHolder(val viewBinding: ItemLearningFindBinding) :
    BaseViewHolder(viewBinding.root) {

    fun applyTextSizes() {
        FontManager.applyTextSizeRes(viewBinding.tvContent, R.dimen.common_text_size_14)
        FontManager.applyTextSizeRes(viewBinding.tvFlag, R.dimen.common_text_size_14)
    }

    fun bindItem(mLearningBean: LearningBean) {
        //设置 或者 隐藏 引用地址
        if (mLearningBean.reference.isNullOrEmpty()) {
            //隐藏
            viewBinding.llReference.visibility = View.GONE
        } else {
            viewBinding.llReference.visibility = View.VISIBLE

            // Items tagged "wlrc" hide the divider. It is left unchanged when the reference line
            // is hidden.
            viewBinding.vLine.visibility = if (mLearningBean.tag == "wlrc") {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        // The text is set even when the container is hidden, so a null reference just leaves the
        // view empty.
        viewBinding.tvFlag.text = mLearningBean.reference
        viewBinding.tvContent.text = mLearningBean.content
    }

}
