/*
 * Binds the Learning page's header and tab area: the font-size text, the settings icon, the
 * two-button radio group and the frame that holds the tab content. The private constructor finds
 * all six views once, in field order, so the first id missing from the layout is the one named in
 * the NullPointerException.
 */
package cm.belrito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cm.belrito.R;

/** Views of fragment_learning_container: the Learning page: font-size and settings buttons, the Soul/Recommend tabs and their container. */
public final class FragmentLearningContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvFontSize;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton rbLeft;
    @NonNull
    public final RadioButton rbRight;
    @NonNull
    public final FrameLayout containerLearning;

    private FragmentLearningContainerBinding(@NonNull View rootView) {
        this.rootView = (LinearLayout) rootView;
        tvFontSize = BindingViews.find(rootView, R.id.tv_font_size);
        ivSetting = BindingViews.find(rootView, R.id.iv_setting);
        // radioGroup, rbLeft and rbRight are each looked up from the root, so the binding does not
        // check that the buttons sit inside the group.
        radioGroup = BindingViews.find(rootView, R.id.radio_group);
        rbLeft = BindingViews.find(rootView, R.id.rb_left);
        rbRight = BindingViews.find(rootView, R.id.rb_right);
        // Only the container is found here; nothing in this binding puts content into it.
        containerLearning = BindingViews.find(rootView, R.id.container_learning);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLearningContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLearningContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_learning_container, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLearningContainerBinding bind(@NonNull View rootView) {
        // Constructs a new binding on every call; two bindings of the same root hold the same view
        // objects.
        return new FragmentLearningContainerBinding(rootView);
    }
}
