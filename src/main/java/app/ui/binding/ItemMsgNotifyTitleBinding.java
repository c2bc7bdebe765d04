/*
 * Binds the item_msg_notify_title layout, whose root is a RelativeLayout, exposing a header image,
 * three text views and an inner RelativeLayout through final fields. inflate creates the tree and
 * calls bind. bind finds each child by id, reuses the root itself as the container field, and
 * throws with the id name on the first miss.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

/**
 * Binding 类
 */
public final class ItemMsgNotifyTitleBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout flMsg;

    @NonNull
    public final ImageView ivHeader;

    /**
     * Not looked up by id: bind stores the root view here, so container and root are the same
     * object.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView msg;

    @NonNull
    public final TextView msgTitle;

    @NonNull
    public final TextView userName;

    /**
     * Takes the root twice, as rootView and as container, when called from bind. The arguments are
     * stored without null checks.
     */
    public ItemMsgNotifyTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout flMsg,
            @NonNull ImageView ivHeader,
            @NonNull RelativeLayout container,
            @NonNull TextView msg,
            @NonNull TextView msgTitle,
            @NonNull TextView userName) {
        this.root = rootView;
        this.flMsg = flMsg;
        this.ivHeader = ivHeader;
        this.container = container;
        this.msg = msg;
        this.msgTitle = msgTitle;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMsgNotifyTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgNotifyTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters. An attach request then
        // calls addView on parent, which must be non-null.
        View root = inflater.inflate(R.layout.item_msg_notify_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgNotifyTitleBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.fl_msg;
            RelativeLayout flMsg = rootView.findViewById(id);
            if (flMsg == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }

            // This cast sits between the lookups, so a root that is not a RelativeLayout throws
            // ClassCastException after fl_msg and iv_header are found, even if later ids are
            // missing.
            RelativeLayout container = (RelativeLayout) rootView;

            // The field is msg but the id is tv_msg; the same tv_ prefix mapping holds for
            // msgTitle and userName.
            id = R.id.tv_msg;
            TextView msg = rootView.findViewById(id);
            if (msg == null) {
                break missingId;
            }

            id = R.id.tv_msg_title;
            TextView msgTitle = rootView.findViewById(id);
            if (msgTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            // The root is passed both as rootView and as container, matching the constructor's
            // parameter order.
            return new ItemMsgNotifyTitleBinding((RelativeLayout) rootView, flMsg, ivHeader,
                    container, msg, msgTitle, userName);
        }
        // The resource name comes from the last id assigned before the break, which is the view
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
