/*
 * Wraps the item_chat_other layout, whose FrameLayout root contains two RelativeLayouts, another
 * FrameLayout, four ImageViews and three TextViews, all of which must exist. bind walks the ten
 * child IDs one by one and builds the binding only when every lookup succeeds. inflate creates the
 * layout and passes its root to bind. The resulting object exposes each view as a final public
 * field, and getRoot returns the same FrameLayout that bind was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

public final class ChatOtherItemBinding implements ViewBinding {

    /**
     * This is the same object that was passed to bind, cast to FrameLayout; getRoot returns it
     * unchanged.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flMsg;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ImageView ivMineHeader;

    @NonNull
    public final ImageView ivMineMsg;

    @NonNull
    public final ImageView ivMsg;

    @NonNull
    public final RelativeLayout rlMine;

    @NonNull
    public final RelativeLayout rlUser;

    @NonNull
    public final TextView tvMineMsg;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvUserName;

    public ChatOtherItemBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = frameLayout;
        this.flMsg = frameLayout2;
        this.ivHeader = imageView;
        this.ivMineHeader = imageView2;
        this.ivMineMsg = imageView3;
        this.ivMsg = imageView4;
        this.rlMine = relativeLayout;
        this.rlUser = relativeLayout2;
        this.tvMineMsg = textView;
        this.tvMsg = textView2;
        this.tvUserName = textView3;
    }

    @NonNull
    public static ChatOtherItemBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and stop at the first null, so at most one missing view is
        // reported per call even if several are absent.
        int id = R.id.fl_msg;
        // findViewById searches the given view and its descendants. The cast throws
        // ClassCastException if a view with this ID exists but is not a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
        if (frameLayout != null) {
            id = R.id.iv_header;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = R.id.iv_mine_header;
                ImageView imageView2 = (ImageView) view.findViewById(id);
                if (imageView2 != null) {
                    id = R.id.iv_mine_msg;
                    ImageView imageView3 = (ImageView) view.findViewById(id);
                    if (imageView3 != null) {
                        id = R.id.iv_msg;
                        ImageView imageView4 = (ImageView) view.findViewById(id);
                        if (imageView4 != null) {
                            id = R.id.rl_mine;
                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(id);
                            if (relativeLayout != null) {
                                id = R.id.rl_user;
                                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(id);
                                if (relativeLayout2 != null) {
                                    id = R.id.tv_mine_msg;
                                    TextView textView = (TextView) view.findViewById(id);
                                    if (textView != null) {
                                        id = R.id.tv_msg;
                                        TextView textView2 = (TextView) view.findViewById(id);
                                        if (textView2 != null) {
                                            id = R.id.tv_user_name;
                                            TextView textView3 = (TextView) view.findViewById(id);
                                            if (textView3 != null) {
                                                return new ChatOtherItemBinding((FrameLayout) view, frameLayout, imageView, imageView2, imageView3, imageView4, relativeLayout, relativeLayout2, textView, textView2, textView3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. id still holds that lookup's ID, and
        // getResourceName turns it into a readable name, for example one ending in id/tv_msg when
        // tv_msg is the first view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ChatOtherItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form with no parent, so the inflated root gets no parent-derived layout
        // params and is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChatOtherItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself rather than the parent,
        // which is what bind needs. Passing viewGroup still lets the inflater build layout params
        // for that parent type.
        View inflate = layoutInflater.inflate(R.layout.item_chat_other, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
