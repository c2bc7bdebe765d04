/*
 * Binds the nine views of the search screen: back controls, the search box and its button, the
 * hot-word tag area and the results web view. inflate and bind both reach the private constructor,
 * which looks each view up through BindingViews.find in field order and stops at the first missing
 * id with a NullPointerException naming it.
 */
package cm.belrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.belrito.R;

/** Views of activity_search: the search box, the hot-word tags and the results WebView. */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout consSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final EditText editSearch;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final LinearLayout linHotWord;
    @NonNull
    public final TextView tvHotList;
    @NonNull
    public final TagFlowLayout tagFlow;
    @NonNull
    public final WebView webview;

    private ActivitySearchBinding(@NonNull View rootView) {
        // The root cast runs before any lookup, so a wrong root type is reported before a missing
        // child.
        this.rootView = (LinearLayout) rootView;
        consSearch = BindingViews.find(rootView, R.id.cons_search);
        ivBack = BindingViews.find(rootView, R.id.iv_back);
        editSearch = BindingViews.find(rootView, R.id.edit_search);
        tvSearch = BindingViews.find(rootView, R.id.tv_search);
        tvBack = BindingViews.find(rootView, R.id.tv_back);
        linHotWord = BindingViews.find(rootView, R.id.lin_hot_word);
        tvHotList = BindingViews.find(rootView, R.id.tv_hot_list);
        tagFlow = BindingViews.find(rootView, R.id.tag_flow);
        // Found like any other child; this binding sets nothing on the WebView, so its settings
        // and loading are left to the code that uses it.
        webview = BindingViews.find(rootView, R.id.webview);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a null parent the root's layout_ attributes are not applied; with attachToParent
        // true but parent null, nothing is attached and the unattached root is bound.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        return new ActivitySearchBinding(rootView);
    }
}
