/*
 * Backs a list of LearningBean rows bound by LearningSoulViewHolder and hands every holder the
 * same MMKV store, so each row's like flag lasts across launches. Rows are only added, through
 * appendItems.
 */
package learning.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cm.belrito.base.BaseRecyclerAdapter
import cm.belrito.bean.LearningBean
import cm.belrito.databinding.ItemLearningSoulBinding
import cm.lib.utils.UtilsMMkv
import com.tencent.mmkv.MMKV

class LearningSoulAdapter() : BaseRecyclerAdapter<LearningSoulViewHolder, LearningBean>() {
    /**
     * A named store of its own, kept apart from the one Learning2SoulAdapter uses.
     */
    val mmkv: MMKV = UtilsMMkv.getCustomMMkv("LearningSoulAdapter")
    var items = mutableListOf<LearningBean>()
        private set

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: LearningSoulViewHolder, position: Int) {
        // The position goes along because it forms part of the like key.
        holder.bindItem(items[position], position, mmkv)
        holder.applyTextSizes()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningSoulViewHolder {
        return LearningSoulViewHolder(
            ItemLearningSoulBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    fun appendItems(mListData: List<LearningBean>) {
        items.addAll(mListData)
        // Rebinds all rows rather than only the new range.
        notifyDataSetChanged()
    }

}
