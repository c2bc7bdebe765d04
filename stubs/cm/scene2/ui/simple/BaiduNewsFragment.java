// Stand-in for the maker's scene SDK: the lock screen's news list. Baidu's news feed (an ad-funded content SDK)
// is not rebuilt: the page shows the channels it is given, the first one chosen, over an empty feed.
package cm.scene2.ui.simple;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class BaiduNewsFragment extends Fragment {
    private static final String KEY_CHANNELS = "channels";

    public static BaiduNewsFragment newInstance(String[] channels) {
        BaiduNewsFragment fragment = new BaiduNewsFragment();
        Bundle args = new Bundle();
        args.putStringArray(KEY_CHANNELS, channels);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(requireContext());
        page.addView(tabs);
        String[] channels = requireArguments().getStringArray(KEY_CHANNELS);
        for (int i = 0; channels != null && i < channels.length; i++) {
            TextView tab = new TextView(requireContext());
            tab.setText(channels[i]);
            tab.setTextSize(16);
            tab.setPadding(24, 16, 24, 16);
            tab.setTextColor(i == 0 ? Color.parseColor("#E8553E") : Color.parseColor("#666666"));
            tabs.addView(tab);
        }
        TextView empty = new TextView(requireContext());
        empty.setText("暂无资讯");
        empty.setTextColor(Color.parseColor("#999999"));
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(0, 48, 0, 48);
        page.addView(empty);
        return page;
    }
}
