/*
 * Lists items for tagCynicalQuotes in a vertical RecyclerView with pull-to-refresh. initialize
 * registers a callback with LearningController, asks it for a first load, attaches the state view
 * with RecommendLoadAction as its retry action, sets the adapter and installs RefreshListener.
 * Results come back through the callback. Success shows the data state, adds the items to the
 * adapter and ends the refresh. Failure shows the error state and ends the refresh as failed.
 */
package app.learning2

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cm.belrito.bean.LearningBean
import cm.belrito.view.StateView
import app.learning.LearningCallback
import app.learning.LearningController
import app.base.BaseFragment
import cm.belrito.core.MyFactory
import cm.belrito.databinding.FragmentLearningFindBinding
import learning.adapter.LearningFindAdapter as LearningRecommendAdapter

class RecommendFragment : BaseFragment<FragmentLearningFindBinding>() {
    override fun createBinding(inflater: LayoutInflater): FragmentLearningFindBinding {
        return FragmentLearningFindBinding.inflate(inflater)
    }

    /**
     * Built lazily, so one callback object serves this fragment for its lifetime.
     */
    private val listener by lazy {
        object : LearningCallback {
            override fun onLearningLoaded(items: MutableList<LearningBean>) {
                stateView.setState(StateView.State.STATE_DATA)
                (viewBinding.recycleView.adapter as LearningRecommendAdapter).appendItems(items)
                viewBinding.refreshLayout.finishRefresh()
            }

            override fun error() {
                stateView.setState(StateView.State.STATE_ERROR)
                // Passing false ends the refresh animation as a failure.
                viewBinding.refreshLayout.finishRefresh(false)
            }
        }
    }

    override fun onDataRefresh() {
        viewBinding.recycleView.adapter?.notifyDataSetChanged()
    }

    override fun initialize() {

        // The fragment itself is passed as the owner together with the callback.
        MyFactory.sInstance
            .createInstance(LearningController::class.java)
            .addListener(this, listener)
        // The callback casts the list adapter, so it relies on the adapter set below being in
        // place when the results arrive.
        MyFactory.sInstance
            .createInstance(LearningController::class.java)
            .loadMore(LearningController.tagCynicalQuotes)
        stateView.attach(viewBinding.llContainer, RecommendLoadAction)
        viewBinding.recycleView.run {
            layoutManager = LinearLayoutManager(this.context)
            adapter = LearningRecommendAdapter()
        }
        setRefreshListener()
    }

    private fun setRefreshListener() {
        viewBinding.refreshLayout.setOnRefreshListener(RefreshListener)
    }
}
