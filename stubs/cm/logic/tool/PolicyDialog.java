// Stand-in for the maker's cm.logic SDK: the policy dialog (an AlertDialog of the config's texts).
package cm.logic.tool;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

public class PolicyDialog {
    public interface IPolicyDialogCallback {
        void onAgree();

        void onRefuse();
    }

    private final Activity activity;
    private final DialogConfig config;
    private final IPolicyDialogCallback callback;

    public PolicyDialog(Activity activity, DialogConfig config, IPolicyDialogCallback callback) {
        this.activity = activity;
        this.config = config;
        this.callback = callback;
    }

    public AlertDialog show(boolean cancelable, boolean cancelOnTouchOutside) {
        return show(activity, config, cancelable, cancelOnTouchOutside, callback::onAgree, callback::onRefuse);
    }

    static AlertDialog show(Activity activity, DialogConfig config, boolean cancelable, boolean cancelOnTouchOutside,
                            Runnable onAgree, Runnable onRefuse) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(config.title)
                .setMessage(config.content)
                .setCancelable(cancelable)
                .setPositiveButton(config.agree, (d, w) -> onAgree.run())
                .setNegativeButton(config.refuse, (d, w) -> onRefuse.run())
                .create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        return dialog;
    }
}
