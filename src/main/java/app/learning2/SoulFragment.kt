/*
 * Pages through items for tagSoulQuotes one per page in a vertical ViewPager2. initialize
 * registers a callback with LearningController, requests a first load, attaches the state view
 * with SoulLoadAction as its retry action, and then sets up the pager. A page-change callback
 * requests more items when the user comes near the end, so the pager keeps growing. Success shows
 * the data state and adds the items to the pager's adapter. Failure shows the error state. This
 * screen has no refresh layout to end.
 */
package app.learning2

import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import cm.belrito.bean.LearningBean
import cm.belrito.view.StateView
import app.learning.LearningCallback
import app.learning.LearningController
import app.base.BaseFragment
import cm.belrito.core.MyFactory
import cm.belrito.databinding.FragmentLearningSoulBinding
import learning.adapter.LearningSoulAdapter

class SoulFragment : BaseFragment<FragmentLearningSoulBinding>() {
    override fun createBinding(inflater: LayoutInflater): FragmentLearningSoulBinding {
        return FragmentLearningSoulBinding.inflate(inflater)
    }

    /**
     * Built lazily, so the same callback object is registered and used for this fragment's
     * lifetime.
     */
    private val listener by lazy {
        object : LearningCallback {
            override fun onLearningLoaded(items: MutableList<LearningBean>) {
                stateView.setState(StateView.State.STATE_DATA)
                (viewBinding.vpLearningSoul.adapter as LearningSoulAdapter).appendItems(items)
            }

            override fun error() {
                stateView.setState(StateView.State.STATE_ERROR)
            }
        }
    }


    /**
     * Redraws every page from the adapter's current items.
     */
    override fun onDataRefresh() {
        viewBinding.vpLearningSoul.adapter?.notifyDataSetChanged()
    }

    override fun initialize() {
        MyFactory.sInstance
            .createInstance(LearningController::class.java)
            .addListener(this, listener)
        // The callback casts the pager adapter, so it relies on setupPageListener having set the
        // adapter before the results arrive.
        MyFactory.sInstance.createInstance(LearningController::class.java)
            .loadMore(LearningController.tagSoulQuotes)
        stateView.attach(viewBinding.llContainer, SoulLoadAction)
        setupPageListener()

    }


    private fun setupPageListener() {
        // Pages swipe up and down instead of sideways.
        viewBinding.vpLearningSoul.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewBinding.vpLearningSoul.adapter = LearningSoulAdapter()
        viewBinding.vpLearningSoul.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Load the next page when the fifth-to-last item is reached
                if ((viewBinding.vpLearningSoul.adapter as LearningSoulAdapter).items.size - 5 == position) {
                    // Only an exact match starts a load. With 20 items, selecting position 15
                    // loads more, and positions 14 and 16 do not.
                    MyFactory.sInstance
                        .createInstance(LearningController::class.java)
                        .loadMore(LearningController.tagSoulQuotes)
                }

            }
        })
    }


}
