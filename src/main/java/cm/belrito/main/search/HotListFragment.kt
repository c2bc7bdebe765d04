/*
 * Shows a ranked list of hot search words inside a pull-to-refresh layout, with a search box above
 * it that opens RecommendChannelActivity carrying a "hotWord" extra. The list comes from an
 * IHotListMgr: refresh and load-more gestures call into it, and its listener callback copies the
 * manager's whole hotList into the adapter and ends both loading indicators. While the fragment is
 * resumed, a timer rotates the search box hint through the manager's next hot word, and that hint
 * is the word searched when the box is left empty. The nested adapter and holder bind the rows,
 * and tapping a row also searches its word.
 */
package cm.belrito.main.search

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cm.belrito.R
import cm.belrito.base.BaseFragment
import cm.belrito.base.BaseRecyclerAdapter as BaseRVAdapter
import common.base.BaseViewHolder
import cm.belrito.base.OnItemClickListener
import cm.belrito.core.MyFactory
import cm.belrito.core.hotlist.IHotListListener
import cm.belrito.core.hotlist.IHotListMgr
import cm.belrito.databinding.CpuHotItemBinding
import cm.belrito.databinding.FragmentHotListBinding
import app.chatroom.util.FontSizeUtils as FontSizeUtil
import app.chatroom.util.KeyboardUtils as KeyboardUtil
import cm.belrito.utils.ViewUtil
import cm.belrito.view.recyclerview.RecycleViewDivider
import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMTimer
import cm.lib.core.`in`.ICMTimerListener
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class HotListFragment : BaseFragment<FragmentHotListBinding>() {
    /**
     * The manager owns the list data; the fragment only reads hotList and calls refresh, loadMore
     * and nextHotWord.
     */
    private val hotListMgr: IHotListMgr =
        MyFactory.getInstance().createInstance(IHotListMgr::class.java)
    /**
     * Built with a null item listener, so rows use the hot-word click listener set in
     * onBindViewHolder.
     */
    private val adapter: BaseRVAdapter<HotListViewHolder, IBasicCPUData> =
        HotListAdapter(R.layout.cpu_hot_item, null, this)

    /**
     * Recreated on every onResume and stopped in onStop, so the hint only rotates between those
     * two calls.
     */
    var timer: ICMTimer? = null

    /**
     * Reapplies the header text sizes from dimension resources after the base class has handled
     * the change.
     */
    override fun fontSizeChange() {
        super.fontSizeChange()
        viewBinding.apply {
            FontSizeUtil.setTextSizeFromDimen(tvBack, R.dimen.text_size_rank_back)
            FontSizeUtil.setTextSizeFromDimen(tvRankTitle, R.dimen.text_size_rank_title)
            FontSizeUtil.setTextSizeFromDimen(tvRankSubTitle, R.dimen.text_size_rank_sub_title)
        }
    }

    override fun init() {
        KeyboardUtil.hideSoftInput(activity, viewBinding.hotEt)
        // The clear button starts hidden because the box starts empty; the TextWatcher below shows
        // it once text exists.
        ViewUtil.gone(viewBinding.hotTextDelete)
        viewBinding.hotTextDelete.setOnClickListener(
            object : View.OnClickListener {
                public override fun onClick(view: View) {
                    viewBinding.hotEt.setText("")
                    ViewUtil.gone(viewBinding.hotTextDelete)
                }
            }
        )

        viewBinding.tvBack.setOnClickListener(
            object : View.OnClickListener {
                public override fun onClick(v: View) {
                    activity?.finish()
                }
            }
        )
        // RoundRectShape takes eight outer radii as x/y pairs for top-left, top-right,
        // bottom-right and bottom-left, so the top corners round by 40 px and the bottom corners
        // stay square.
        val bg = ShapeDrawable()
        val topLeftX = 40.0f
        val topLeftY = 40.0f
        val topRightX = 40.0f
        val topRightY = 40.0f
        val bottomRightX = 0.0f
        val bottomRightY = 0.0f
        val bottomLeftX = 0.0f
        val bottomLeftY = 0.0f
        bg.setShape(
            RoundRectShape(
                floatArrayOf(topLeftX, topLeftY, topRightX, topRightY, bottomRightX, bottomRightY, bottomLeftX, bottomLeftY),
                null,
                null
            )
        )
        bg.getPaint().setColor(Color.WHITE)
        viewBinding.refreshLayout.setBackground(bg)

        viewBinding.hotEt.setOnKeyListener(
            object : View.OnKeyListener {
                override fun onKey(v: View, keyCode: Int, e: KeyEvent): Boolean {
                    // Only the ENTER key-down event starts a search and is consumed with true; the
                    // matching key-up event and every other key return false and keep their
                    // default handling.
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (e.action == KeyEvent.ACTION_DOWN) {
                            KeyboardUtil.hideSoftInput(activity, viewBinding.hotEt)

                            // Besides the helper call, the keyboard is also closed through
                            // InputMethodManager using the decor view's window token; a null
                            // service is skipped.
                            val imm =
                                ContextCompat.getSystemService(
                                    (requireContext()),
                                    InputMethodManager::class.java
                                )
                            imm?.hideSoftInputFromWindow(
                                requireActivity().window.decorView.windowToken,
                                0
                            )
                            // Fall back to the hint word when nothing was typed
                            var hotword = viewBinding.hotEt.text.toString().trim { it <= ' ' }
                            if (TextUtils.isEmpty(hotword)) {
                                hotword =
                                    viewBinding.hotEt.hint.toString().trim { it <= ' ' }
                            }
                            val i = Intent(requireContext(), RecommendChannelActivity::class.java)
                            i.putExtra("hotWord", hotword)
                            startActivity(i)

                            return true
                        }
                    }
                    return false
                }
            }
        )

        viewBinding.hotEt.addTextChangedListener(
            object : TextWatcher {
                // Runs on every edit: any length above zero shows the clear button, and deleting
                // the last character hides it again.
                public override fun afterTextChanged(s: Editable) {
                    ViewUtil.setVisible(viewBinding.hotTextDelete, s.length > 0)
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            }
        )
        // Same search as the ENTER path, but it neither hides the keyboard nor consumes a key
        // event.
        viewBinding.hotSearch.setOnClickListener(
            object : View.OnClickListener {
                public override fun onClick(v: View) {
                    // The trim drops leading and trailing characters up to the space code, so a
                    // box holding only spaces counts as empty and the current hint is searched
                    // instead.
                    var hotword = viewBinding.hotEt.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(hotword)) {
                        hotword =
                            viewBinding.hotEt.hint.toString().trim { it <= ' ' }
                    }
                    val i = Intent(requireActivity(), RecommendChannelActivity::class.java)
                    i.putExtra("hotWord", hotword)
                    startActivity(i)
                }
            }
        )
        // Both gestures only ask the manager to load; results arrive through the listener
        // registered below.
        viewBinding.refreshLayout.setOnRefreshListener(
            object : OnRefreshListener {
                public override fun onRefresh(refreshLayout: RefreshLayout) {
                    hotListMgr.refresh()
                }
            }
        )
        viewBinding.refreshLayout.setOnLoadMoreListener(
            object : OnLoadMoreListener {
                public override fun onLoadMore(refreshLayout: RefreshLayout) {
                    hotListMgr.loadMore()
                }
            }
        )
        // Registered with viewLifecycleOwner, so the callbacks are tied to this fragment's view
        // lifecycle.
        hotListMgr.addListener(
            viewLifecycleOwner,
            object : IHotListListener {
                public override fun onLoaded() {
                    // The adapter receives the manager's full list each time, so a load-more
                    // result replaces the rows rather than appending; both finish calls run
                    // because the callback does not say which gesture started the load.
                    adapter.replaceAll(hotListMgr.hotList)
                    viewBinding.refreshLayout.finishRefresh()
                    viewBinding.refreshLayout.finishLoadMore()
                }

                public override fun error() {
                    // Passing false ends the indicators in their failed state and leaves the
                    // current rows untouched.
                    viewBinding.refreshLayout.finishRefresh(false)
                    viewBinding.refreshLayout.finishLoadMore(false)
                }
            }
        )
        val recycleView = viewBinding.recycleView
        recycleView.layoutManager = LinearLayoutManager(context)
        recycleView.adapter = adapter
        // toInt drops the fraction, so a dimension of 1.5 px becomes a 1 px divider.
        val dividerHeight =
            resources.getDimension(R.dimen.baidu_divider_height)
                .toInt()
        val dividerPadding = resources.getDimension(R.dimen.baidu_divider_padding)
            .toInt()
        viewBinding.recycleView.addItemDecoration(
            RecycleViewDivider(
                context,
                LinearLayoutManager.VERTICAL,
                dividerHeight,
                0x333333,
                dividerPadding
            )
        )
        // A null or empty hotList leads to autoRefresh, which fires the onRefresh listener above
        // and so hotListMgr.refresh(); otherwise the manager's existing list is shown without
        // loading.
        if (hotListMgr.hotList?.isEmpty() == false) {
            adapter.replaceAll(hotListMgr.hotList)
        }
        else{
            viewBinding.refreshLayout.autoRefresh()
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentHotListBinding {
        return FragmentHotListBinding.inflate(inflater)
    }

    /**
     * Each resume starts from a clean box: text cleared, clear button hidden, and focus moved to
     * the refresh layout away from the edit text.
     */
    override fun onResume() {
        super.onResume()
        viewBinding.hotEt.setText("")
        viewBinding.hotTextDelete.visibility = View.GONE
        viewBinding.refreshLayout.requestFocus()
        // onResume can run again after onPause without onStop, so the old timer is stopped before
        // a new one replaces it.
        timer?.stop()
        timer = CMLibFactory.getInstance().createInstance(ICMTimer::class.java)
        // Rotates the search hint every 4 seconds
        timer?.start(
            0,
            4000,
            object : ICMTimerListener {
                override fun onComplete(time: Long) {
                    viewBinding.hotEt.hint = hotListMgr.nextHotWord()
                }
            }
        )
    }

    /**
     * Stops the hint rotation; the timer object stays and is stopped again on the next resume
     * before a new one is made.
     */
    override fun onStop() {
        super.onStop()
        timer?.stop()
    }

    /**
     * Binds IBasicCPUData items into rank rows and holds the fragment to start activities and read
     * resources.
     */
    class HotListAdapter(
        private val layoutId: Int,
        private val listener: OnItemClickListener?,
        private val fragment: HotListFragment
    ) : BaseRVAdapter<HotListViewHolder, IBasicCPUData>() {
        /**
         * On tap, reports the click to the data item first, then opens RecommendChannelActivity
         * with that item's hot word.
         */
        private class HotWordClickListener(
            private val data: IBasicCPUData,
            private val adapter: HotListAdapter
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                data.clickHotItem(v)
                val hotWord: String = data.getHotWord()
                val i = Intent(adapter.fragment.requireActivity(), RecommendChannelActivity::class.java).apply { putExtra("hotWord", hotWord) }
                adapter.fragment.startActivity(i)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotListViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            // The holder is created through its (View) constructor
            return HotListViewHolder::class.java.getDeclaredConstructor(View::class.java)
                .newInstance(itemView)
        }

        override fun onBindViewHolder(holder: HotListViewHolder, position: Int) {
            val data = datas[position]
            val binding = holder.binding
            val title = binding.itemTitle
            val image = binding.itemIcon
            val sort = binding.itemRank
            val desc = binding.itemHotlevel
            // The score times one million, rounded, gives the viewer count: a score of 0.5 shows
            // "500000人在看".
            desc.text = Math.round(data.getScore() * 1000000)
                .toString() + "人在看"
            // Ranks count from 1: position 0 shows "1" in red, positions 1 and 2 get dark orange
            // and khaki, and every later row gets black33.
            sort.text = (position + 1).toString()
            title.text = data.getHotWord() + "  "
            if (position == 0) {
                sort.setTextColor(fragment.resources.getColor(R.color.red))
            } else if (position == 1) {
                sort.setTextColor(fragment.resources.getColor(R.color.darkorange))
            } else if (position == 2) {
                sort.setTextColor(fragment.resources.getColor(R.color.khaki))
            } else {
                sort.setTextColor(fragment.resources.getColor(R.color.black33))
                // Rows from rank 4 onward also have all four compound drawables on the title
                // cleared.
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
            // Text sizes are reset on every bind, so rows bound after a font size change pick up
            // the new dimensions.
            FontSizeUtil.setTextSizeFromDimen(title, R.dimen.text_size_rank_item_title)
            FontSizeUtil.setTextSizeFromDimen(sort, R.dimen.text_size_rank_item_num)
            FontSizeUtil.setTextSizeFromDimen(desc, R.dimen.text_size_rank_item_sub_title)
            // The image value gets an "http:" prefix before Glide loads it, with corners rounded
            // by 15 px.
            val url = "http:${data.getImage()}"
            Glide.with(holder.itemView.context).load(url)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(15)
                    )
                ).into(image)
            // Set on every bind because holders are reused for other positions; a view keeps one
            // click listener, so a non-null listener below replaces this one.
            holder.itemView.setOnClickListener(HotWordClickListener(data, this))
            // Runs on each bind, so a row scrolled back into view reports its impression again.
            data.onImpression(holder.itemView)
            listener?.let { listener ->
                holder.itemView.setOnClickListener(
                    ItemClickListener(listener, this, holder, position)
                )
            }
        }

        /**
         * Keeps the position from bind time and looks the item up in the adapter's datas when
         * tapped.
         */
        private class ItemClickListener(
            private val listener: OnItemClickListener,
            private val adapter: HotListAdapter,
            private val holder: BaseViewHolder,
            private val position: Int
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                listener.onItemClick(position, v, adapter.datas[position])
            }
        }
    }

    open class HotListViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The binding is made once per holder from its item view, so onBindViewHolder reads child
         * views directly.
         */
        val binding: CpuHotItemBinding = CpuHotItemBinding.bind(itemView)
    }
}
