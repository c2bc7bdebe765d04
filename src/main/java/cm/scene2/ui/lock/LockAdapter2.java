/*
 * Turns a list of feed items into RecyclerView rows, inserting placeholder entries into each
 * refreshed or appended page so ad views can sit at fixed spacing. refresh and loadedMore first
 * pass the incoming page through dealList, which rewrites it in place, then copy it into mList and
 * notify the adapter. onBindViewHolder fills each row: a placeholder takes a cached ad view from
 * mAdMap or asks the mediation manager to show one, and any other item gets a newly built
 * NativeItemView. Binding the row three from the end calls the load-more listener and requests
 * another ad. The ad-loaded listener is added on each holder attach and removed on each detach.
 */
package cm.scene2.ui.lock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cm.lib.utils.UtilsSize;
import cm.scene2.R;
import cm.tt.cmmediationchina.core.in.IMediationConfig;
import cm.tt.cmmediationchina.core.in.IMediationMgr;

import com.androidquery.AQuery;
import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kit.scene.util.common.EventReporter;
import kit.scene.util.common.AdPlaceholderItem;
import kit.mediation.sdk.MediationSdk;
import kit.mediation.sdk.core.listener.SimpleMediationListener;
import kit.mediation.sdk.core.callback.NativeAdViewHandler;

/**
 * 锁屏页信息流列表的适配器，按固定间隔插入广告位
 */
public class LockAdapter2 extends RecyclerView.Adapter<LockAdapter2.ViewHolder> {

    // 配置常量
    public static final int AD_INTERVAL = 3;
    /**
     * Static, so every adapter instance shares it; dealList inserts placeholders only when both
     * this and isNativeAdOpen are true.
     */
    public static boolean isNativeAdEnable;

    // 核心依赖
    public final IMediationMgr mIMediationMgr;
    /**
     * Screen width minus the pixel size UtilsSize gives for 20 dp; requestAd converts it back to
     * dp for the ad request, and ad views whose class name contains kwad are sized 10 dp narrower
     * than this.
     */
    public final int mWidth;
    public Context mContext;
    public AQuery mAQuery;

    // 数据管理
    public List<IBasicCPUData> mList;
    /**
     * Event key that handleItemClick reports clicks under.
     */
    public String eventKey = "";
    /**
     * Key passed to both requestAdView and showAdView.
     */
    public String mAdKey;
    /**
     * Real items appended since the last placeholder, carried from one loadedMore page to the next
     * so the spacing continues across pages.
     */
    public int lastRemainCount;

    // 统计相关
    public int mLastPosition = 0;
    /**
     * Nothing in this class sets it to true, so dealList inserts placeholders only after a caller
     * does.
     */
    public boolean isNativeAdOpen = false;
    /**
     * onBindViewHolder calls this without a null check, so setListener must be called before rows
     * near the end of the list bind.
     */
    public LoadMoreListener mListener;

    // 广告视图缓存 - 注意：这里需要注意内存泄漏问题
    public Map<Integer, View> mAdMap = new HashMap<>();

    /**
     * Starts with an empty list that refresh or loadedMore fill; AQuery gets the application
     * context, while mContext keeps the context passed in.
     */
    public LockAdapter2(Context context, String eventKey, String adKey) {
        this.eventKey = eventKey;
        this.mContext = context;
        this.mAdKey = adKey;

        // 初始化依赖
        this.mAQuery = new AQuery(context.getApplicationContext());
        this.mList = new ArrayList<>();
        // One mediation manager per adapter, used to request and show ad views and to add and
        // remove mAdListener.
        this.mIMediationMgr = MediationSdk.getInstance().createInstance(IMediationMgr.class);

        // 计算广告容器宽度
        this.mWidth = UtilsSize.getScreenWidth(context) - UtilsSize.dpToPx(context, 20f);
    }

    /**
     * ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * 广告事件监听
     */
    public NativeAdViewHandler mAdListener = new SimpleMediationListener() {
        @Override
        public void onAdLoaded(IMediationConfig config, Object data) {
            // Reacts only to loads for the literal key view_ad_lock_baidu, not to mAdKey;
            // rebinding every row lets placeholders that showed nothing call showAdView again,
            // while placeholders with a cached view reuse it.
            if ("view_ad_lock_baidu".equals(config.getAdKey())) {
                notifyItemRangeChanged(0, mList.size());
            }
        }
    };

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 处理item点击
     */
    private void handleItemClick(IBasicCPUData data, View view) {
        // The item handles the click with the tapped row view, then the click is reported under
        // eventKey.
        data.handleClick(view);

        // 上报点击
        EventReporter.report(eventKey, "click");
    }

    /**
     * 处理数据列表，插入广告位
     */
    private void dealList(List<IBasicCPUData> list, boolean isRefresh) {
        // With either flag off, the page is returned as passed in, with no placeholders and
        // lastRemainCount unchanged.
        if (!isNativeAdEnable || !isNativeAdOpen) {
            return;
        }

        // The page is copied and the caller's list emptied, because refresh and loadedMore read
        // the result from that same list object.
        List<IBasicCPUData> sourceList = new ArrayList<>(list);
        list.clear();

        // A refresh restarts the count; a later page continues from lastRemainCount, so with
        // AD_INTERVAL 3 and one item left over, the next page gets a placeholder after its second
        // item.
        int positionInList = isRefresh ? 0 : lastRemainCount;

        // 刷新时在第一条数据后插入广告位
        if (isRefresh) {
            // On refresh the first item and a placeholder go in before the counted loop, so the
            // first item is not counted; refresh rejects an empty list first, so remove(0) always
            // finds an element here.
            list.add(sourceList.remove(0));  // 第一个数据
            list.add(new AdPlaceholderItem());  // 广告位
        }

        // 每隔 AD_INTERVAL 条数据插入一个广告位
        while (sourceList.size() > 0) {
            // Example: refreshing with A to G gives A, ad, B, C, D, ad, E, F, G, ad, because B to
            // D and then E to G each bring the count to 3, and lastRemainCount ends at 0.
            list.add(sourceList.remove(0));
            positionInList++;

            if (positionInList == AD_INTERVAL) {
                list.add(new AdPlaceholderItem());
                positionInList = 0;
            }
        }

        lastRemainCount = positionInList;
    }

    /**
     * 加载更多数据
     */
    public void loadedMore(List<IBasicCPUData> list) {
        // A null or empty page changes nothing, and no notification is sent.
        if (list == null || list.size() <= 0) {
            return;
        }

        // dealList runs before the size is read, so the inserted range includes placeholders;
        // previousSize is taken before addAll so the range starts at the old end.
        dealList(list, false);
        int previousSize = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(previousSize, list.size());
    }

    /**
     * 刷新数据
     */
    public void refresh(List<IBasicCPUData> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        // Unlike loadedMore, this replaces every row and notifies a full data change.
        dealList(list, true);
        mList.clear();
        mList.addAll(list);
        // The new list starts over, so load-more can trigger again at its own end.
        mLastPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * 请求广告
     */
    public void requestAd() {
        // The width is sent in dp, converted back from the pixel value in mWidth.
        mIMediationMgr.requestAdView(mAdKey, "lock",
                UtilsSize.pxToDp(MediationSdk.getApplication(), mWidth), 0);
    }

    /**
     * 设置监听器
     */
    public void setListener(LoadMoreListener listener) {
        this.mListener = listener;
    }

    /**
     * Each bind empties the row container and adds new content, so a recycled holder keeps nothing
     * from the row it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 清除复用视图中的内容
        ViewGroup holderView = (ViewGroup) holder.itemView;
        holderView.removeAllViews();

        // 设置第一个item的Padding
        if (position == 0) {
            // Only row 0 gets a 5 dp left padding; all other rows reset to zero so a recycled
            // first-row holder does not keep it.
            holderView.setPadding(UtilsSize.dpToPx(holderView.getContext(), 5f), 0, 0, 0);
        } else {
            holderView.setPadding(0, 0, 0, 0);
        }

        // 获取数据项
        IBasicCPUData data = mList.get(position);

        if (data instanceof AdPlaceholderItem) {
            // 广告位
            View adView = mAdMap.get(position);

            // mAdMap is keyed by adapter position, so a cached view comes back only at the
            // position where it was first shown; it is detached from its old parent first because
            // a View can have only one parent.
            if (adView != null) {
                // 缓存中存在，直接复用
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }
                holderView.removeAllViews();
                holderView.addView(adView);
            } else {
                // 缓存中不存在，尝试展示已加载的广告
                boolean success = mIMediationMgr.showAdView(mAdKey, holderView);
                if (success && holderView.getChildCount() > 0) {
                    adView = holderView.getChildAt(0);

                    // 处理快手广告尺寸适配
                    if (adView.getClass().getName().contains("kwad")) {
                        ViewGroup.LayoutParams params = adView.getLayoutParams();
                        // Only ad views whose class name contains kwad have their width set, to
                        // mWidth minus 10 dp.
                        params.width = mWidth - UtilsSize.dpToPx(mContext, 10f);
                        adView.setLayoutParams(params);
                    }

                    // 添加到缓存
                    mAdMap.put(position, adView);
                } else {
                    // 广告未展示，重新请求
                    requestAd();
                }
            }
        } else {
            // 原生item
            NativeItemView view = new NativeItemView(holder.itemView.getContext());
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // A new item view is bound and added on every bind, and an impression is reported on
            // the row container each time.
            view.bind(data, mAQuery);
            holderView.addView(view);
            data.onImpression(holderView);

            // 设置点击事件
            holder.itemView.setOnClickListener(v -> handleItemClick(data, v));
        }

        // 加载更多检测
        if (position > mLastPosition && position == mList.size() - 3) {
            // Fires only when position is exactly size minus 3 and past the last trigger. With 20
            // rows, row 17 fires and mLastPosition becomes 17, so rebinding row 17 does nothing;
            // after loadedMore grows the list to 30, row 27 fires. With exactly 3 rows the target
            // is row 0, which never exceeds 0, so it never fires.
            mListener.onLoadMore();
            mLastPosition = position;
            requestAd();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext().getApplicationContext())
                .inflate(R.layout.feed_native_listview_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Every holder attach adds the same mAdListener object and every detach removes it.
        mIMediationMgr.addListener(mAdListener);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        mIMediationMgr.removeListener(mAdListener);
    }

    /**
     * 加载更多回调接口
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }
}
