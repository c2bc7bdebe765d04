/*
 * Shows a fixed header row above a list of LearningBean items, using two view types. Position 0
 * always gets LearningFindHeadViewHolder, and every other position gets LearningFindViewHolder,
 * which reads the item at position minus one. The list can be appended to or replaced, and either
 * way all rows are rebound, including the header.
 */
package learning.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cm.belrito.base.BaseRecyclerAdapter
import cm.belrito.bean.LearningBean
import cm.belrito.databinding.ItemLearningFindBinding
import cm.belrito.databinding.ItemLearningFindHeadBinding
import common.base.BaseViewHolder

class LearningFindAdapter() : BaseRecyclerAdapter<BaseViewHolder, LearningBean>() {
    private val headerViewType = 1
    private val itemViewType = 2
    private val items = mutableListOf<LearningBean>()


    /**
     * With an empty list the count is 1, so the header still shows.
     */
    override fun getItemCount(): Int {
        //header + data
        return 1 + items.size
    }

    /**
     * With 3 items the count is 4, and position 2 binds items[1].
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (getItemViewType(position) == headerViewType) {
            // The cast holds because getItemViewType and onCreateViewHolder pair each view type
            // with the same holder class.
            val holder = holder as LearningFindHeadViewHolder
            holder.bindClicks()
            holder.applyTextSizes()
        } else {
            val holder = holder as LearningFindViewHolder
            //position - 1 -> because header view
            holder.bindItem(items[position - 1])
            holder.applyTextSizes()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerViewType else itemViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any view type other than the header's yields an item holder.
        return if (viewType == headerViewType) {
            LearningFindHeadViewHolder(
                ItemLearningFindHeadBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        } else {
            LearningFindViewHolder(
                ItemLearningFindBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    fun appendItems(mListData: List<LearningBean>) {
        items.addAll(mListData)
        notifyDataSetChanged()
    }

    fun replaceItems(mListData: List<LearningBean>) {
        // Clearing before adding makes the list hold exactly the new data, with nothing left from
        // the old list.
        items.clear()
        items.addAll(mListData)
        notifyDataSetChanged()
    }

}
