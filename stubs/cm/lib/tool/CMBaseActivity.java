// Stand-in for the maker's cm.lib SDK: the activity base; a non-zero layout is set as the content view.
package cm.lib.tool;

import androidx.appcompat.app.AppCompatActivity;

public class CMBaseActivity extends AppCompatActivity {
    public CMBaseActivity() {
        super();
    }

    public CMBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
