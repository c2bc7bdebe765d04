/*
 * Binds the item_popularity_list layout: a LinearLayout root with two image views and three text
 * views, exposed as typed final fields. inflate creates the tree and hands it to bind. bind finds
 * each id in order and only builds an instance when every lookup succeeds; otherwise it throws
 * with the name of the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.chatroom.app.R;

/**
 * Binding 类
 */
public final class ItemPopularityListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView imageRanking;

    @NonNull
    public final AppCompatTextView popularity;

    @NonNull
    public final AppCompatTextView rankingDescribe;

    @NonNull
    public final AppCompatImageView userAvatar;

    /**
     * Filled from R.id.usr_name; the field name keeps the same usr spelling, so both must change
     * together.
     */
    @NonNull
    public final AppCompatTextView usrName;

    public ItemPopularityListBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imageRanking,
            @NonNull AppCompatTextView popularity,
            @NonNull AppCompatTextView rankingDescribe,
            @NonNull AppCompatImageView userAvatar,
            @NonNull AppCompatTextView usrName) {
        this.root = rootView;
        this.imageRanking = imageRanking;
        this.popularity = popularity;
        this.rankingDescribe = rankingDescribe;
        this.userAvatar = userAvatar;
        this.usrName = usrName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPopularityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopularityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached with parent used only for layout parameters. addView runs only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_popularity_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopularityListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // The five lookups run in this order, and only the first missing id is reported. For
            // example, with both popularity and user_avatar absent, the error names popularity.
            id = R.id.image_ranking;
            AppCompatImageView imageRanking = rootView.findViewById(id);
            if (imageRanking == null) {
                break missingId;
            }

            id = R.id.popularity;
            AppCompatTextView popularity = rootView.findViewById(id);
            if (popularity == null) {
                break missingId;
            }

            id = R.id.ranking_describe;
            AppCompatTextView rankingDescribe = rootView.findViewById(id);
            if (rankingDescribe == null) {
                break missingId;
            }

            id = R.id.user_avatar;
            AppCompatImageView userAvatar = rootView.findViewById(id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.usr_name;
            AppCompatTextView usrName = rootView.findViewById(id);
            if (usrName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all five children were found, so a
            // wrong root class surfaces as ClassCastException, not as a missing-view error.
            return new ItemPopularityListBinding((LinearLayout) rootView, imageRanking, popularity,
                    rankingDescribe, userAvatar, usrName);
        }
        // getResourceName yields package:id/name text for the id left in id by the failing step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
