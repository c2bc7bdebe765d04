// Stand-in for the maker's cm.lib SDK: the base of its dialogs, shown over an activity.
package cm.lib.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

public class CMDialog extends AppCompatDialog {
    public CMDialog(AppCompatActivity activity) {
        super(activity);
    }

    public void show(boolean cancelable, boolean canceledOnTouchOutside) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        show();
    }
}
