/*
 * Backs a list of LearningBean rows, each bound by Learning2SoulViewHolder with this adapter's
 * MMKV store, which keeps every row's like flag across launches. Rows are only ever added, through
 * appendItems, and every holder this adapter binds shares the one store.
 */
package learning.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cm.belrito.base.BaseRecyclerAdapter
import cm.belrito.bean.LearningBean
import cm.belrito.databinding.ItemLearningSoul2Binding
import cm.lib.utils.UtilsMMkv
import com.tencent.mmkv.MMKV

class Learning2SoulAdapter() : BaseRecyclerAdapter<Learning2SoulViewHolder, LearningBean>() {
    /**
     * A named store of its own, kept apart from the one LearningSoulAdapter opens, so likes set in
     * one list do not show in the other.
     */
    val mmkv: MMKV = UtilsMMkv.getCustomMMkv("Learning2SoulAdapter")
    var items = mutableListOf<LearningBean>()
        private set

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Learning2SoulViewHolder, position: Int) {
        // The position is passed on because bindItem builds the like key from it.
        holder.bindItem(items[position], position, mmkv)
        holder.applyTextSizes()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Learning2SoulViewHolder {
        return Learning2SoulViewHolder(
            ItemLearningSoul2Binding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    fun appendItems(mListData: List<LearningBean>) {
        items.addAll(mListData)
        // Rebinds every row, not just the appended range.
        notifyDataSetChanged()
    }

}
