/*
 * Finds a required child view by id, throwing NullPointerException with the id's full resource
 * name, as package:id/tv_title, when absent.
 */
package cm.belrito.databinding;

import android.view.View;

/** Looks up a view a binding needs. */
final class BindingViews {
    private BindingViews() {
    }

    static <V extends View> V find(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
