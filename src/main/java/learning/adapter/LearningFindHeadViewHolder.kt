/*
 * Binds the header row of the find list. Each of four buttons opens LearningFindDetailActivity
 * with a different category tag from LearningController, and applyTextSizes sizes the header's
 * text views through FontManager.
 */
package learning.adapter

import android.content.Intent
import app.learning.LearningController
import cm.belrito.R
import cm.belrito.databinding.ItemLearningFindHeadBinding
import cm.belrito.main.learning.LearningFindDetailActivity
import common.base.BaseViewHolder
import app.core.util.FontManager

class LearningFindHeadViewHolder(val viewBinding: ItemLearningFindHeadBinding) :
    BaseViewHolder(viewBinding.root) {

    /**
     * Puts the tag in the "type" extra and starts the detail screen from the row's own context
     * (the application context would need FLAG_ACTIVITY_NEW_TASK).
     */
    private fun startDetailActivity(tag: String) {
        val intent =
            Intent(itemView.context, LearningFindDetailActivity::class.java)
        intent.putExtra("type", tag)
        itemView.context.startActivity(intent)
    }

    fun bindClicks() {
        // This runs on every bind. Setting a listener again replaces the previous one, so repeated
        // binds do not stack handlers.
        viewBinding.btnWmgw.setOnClickListener { startDetailActivity(LearningController.tagClassicalProse) }
        viewBinding.btnJqzh.setOnClickListener { startDetailActivity(LearningController.tagWiseSayings) }
        viewBinding.btnWlrc.setOnClickListener { startDetailActivity(LearningController.tagBuzzwords) }
        viewBinding.btnTcjd.setOnClickListener { startDetailActivity(LearningController.tagFilmLines) }
    }

    fun applyTextSizes() {
        // The four smaller text views share the 14 size resource, while the header title gets the
        // 22 one.
        FontManager.applyTextSizeRes(viewBinding.tvTitle, R.dimen.common_text_size_14)

        FontManager.applyTextSizeRes(viewBinding.tvSubtitle, R.dimen.common_text_size_14)
        FontManager.applyTextSizeRes(viewBinding.tvNote, R.dimen.common_text_size_14)
        FontManager.applyTextSizeRes(viewBinding.tvDesc, R.dimen.common_text_size_14)

        FontManager.applyTextSizeRes(viewBinding.tvHeader, R.dimen.common_text_size_22)
    }
}
