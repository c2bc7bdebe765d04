// Stand-in for the maker's cm.lib SDK: the base of its activities.
package cm.lib.tool;

import androidx.appcompat.app.AppCompatActivity;

public class CMBaseActivity extends AppCompatActivity {
}
