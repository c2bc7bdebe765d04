/*
 * Lists one category's items, which LearningController loads a page at a time. init sets the title
 * from the type, wires the list and the pull-up loader, registers a callback with the controller
 * and asks for the first page. Each page that arrives is appended and ends the load-more spinner;
 * an error ends it as failed. Refresh is disabled, so the list only grows.
 */
package cm.belrito.main.learning

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.learning.LearningCallback
import app.learning.LearningController
import cm.belrito.R
import cm.belrito.base.BaseBindingActivity
import cm.belrito.base.BaseRecyclerAdapter
import cm.belrito.bean.LearningBean
import cm.belrito.core.MyFactory
import cm.belrito.databinding.ActivityLearningFindDetailBinding
import cm.belrito.databinding.ItemLearningFindBinding
import learning.adapter.LearningFindViewHolder

/**
 * One category of the Recommend page (extra "type": wmgw, jqzh, wlrc or tcjd): its items, page by
 * page as the list is pulled up.
 */
class LearningFindDetailActivity : BaseBindingActivity<ActivityLearningFindDetailBinding>() {
    /**
     * Lazy, so the intent is read on first use rather than during construction. A missing extra
     * falls back to the classical-prose tag.
     */
    private val type by lazy { intent.getStringExtra("type") ?: LearningController.tagClassicalProse }
    private val adapter = DetailAdapter()

    private val listener = object : LearningCallback {
        override fun onLearningLoaded(items: MutableList<LearningBean>) {
            adapter.appendItems(items)
            viewBinding.refreshLayout.finishLoadMore()
        }

        override fun error() {
            viewBinding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun initViewBinding(inflater: LayoutInflater) = ActivityLearningFindDetailBinding.inflate(inflater)

    override fun init() {
        val titles = mapOf(
            LearningController.tagClassicalProse to R.string.learning_wmgw, LearningController.tagWiseSayings to R.string.learning_jqzh,
            LearningController.tagFilmLines to R.string.learning_tcjd, LearningController.tagBuzzwords to R.string.learning_wlrc
        )
        // An unknown type keeps the layout's default title but is still passed to loadMore.
        titles[type]?.let { viewBinding.tvTitle.setText(it) }
        viewBinding.recycleView.layoutManager = LinearLayoutManager(this)
        viewBinding.recycleView.adapter = adapter
        val controller = MyFactory.sInstance.createInstance(LearningController::class.java)
        controller.addListener(this, listener)
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setOnLoadMoreListener { controller.loadMore(type) }
        // The first page is requested directly, because refresh is off and load-more fires only on
        // a pull-up.
        controller.loadMore(type)
    }

    /**
     * Rebinds every row, so applyTextSizes runs again with the new level.
     */
    override fun fontSizeChange() {
        adapter.notifyDataSetChanged()
    }

    private class DetailAdapter : BaseRecyclerAdapter<LearningFindViewHolder, LearningBean>() {
        private val items = mutableListOf<LearningBean>()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            LearningFindViewHolder(ItemLearningFindBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: LearningFindViewHolder, position: Int) {
            holder.bindItem(items[position])
            holder.applyTextSizes()
        }

        /**
         * Notifies only the inserted range, so existing rows are not rebound. For example, 10
         * items plus 5 new ones inserts positions 10 to 14.
         */
        fun appendItems(list: List<LearningBean>) {
            val start = items.size
            items.addAll(list)
            notifyItemRangeInserted(start, list.size)
        }
    }
}
