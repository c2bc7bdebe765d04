// Stand-in for the maker's cm.logic SDK: the dialog that explains a permission request.
package cm.logic.tool;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

public class PermissionDialog {
    public interface IPermissionDialogCallback {
        void onAgree();

        void onRefuse();
    }

    private final Activity activity;
    private final DialogConfig config;
    private final IPermissionDialogCallback callback;

    public PermissionDialog(Activity activity, DialogConfig config, IPermissionDialogCallback callback) {
        this.activity = activity;
        this.config = config;
        this.callback = callback;
    }

    public AlertDialog show(boolean cancelable, boolean cancelOnTouchOutside) {
        return PolicyDialog.show(activity, config, cancelable, cancelOnTouchOutside, callback::onAgree, callback::onRefuse);
    }
}
