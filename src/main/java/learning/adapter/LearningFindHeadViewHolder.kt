package learning.adapter

import android.content.Intent
import cm.belrito.R
import cm.belrito.core.ApplicationProvider
import cm.belrito.databinding.ItemLearningFindHeadBinding
import cm.belrito.main.learning.LearningFindDetailActivity
import common.base.BaseViewHolder
import common.utils.TextSizeUtils

class LearningFindHeadViewHolder(val viewBinding: ItemLearningFindHeadBinding) :
    BaseViewHolder(viewBinding.root) {

    /**
     * Puts the tag in the "type" extra and starts the detail screen from the context that
     * ApplicationProvider returns.
     */
    private fun startDetailActivity(tag: String) {
        val display_intent =
            Intent(ApplicationProvider.getContext(), LearningFindDetailActivity::class.java)
        display_intent.putExtra("type", tag)
        ApplicationProvider.getContext().startActivity(display_intent)
    }

    /**
     * Each button sends its own tag. "wlrc" is the same string the item holders compare with
     * LearningBean.tag.
     */
    fun bindClicks() {
        viewBinding.btnWmgw.setOnClickListener { startDetailActivity("wmgw") }
        viewBinding.btnJqzh.setOnClickListener { startDetailActivity("jqzh") }
        viewBinding.btnWlrc.setOnClickListener { startDetailActivity("wlrc") }
        viewBinding.btnTcjd.setOnClickListener { startDetailActivity("tcjd") }
    }

    fun applyTextSizes() {
        TextSizeUtils.setTextSizeRes(viewBinding.tvTitle, R.dimen.common_text_size_14)

        TextSizeUtils.setTextSizeRes(viewBinding.tvSubtitle, R.dimen.common_text_size_14)
        TextSizeUtils.setTextSizeRes(viewBinding.tvNote, R.dimen.common_text_size_14)
        TextSizeUtils.setTextSizeRes(viewBinding.tvDesc, R.dimen.common_text_size_14)

        // The header title uses the larger 22 size, while the other header texts use 14.
        TextSizeUtils.setTextSizeRes(viewBinding.tvHeader, R.dimen.common_text_size_22)
    }
}
