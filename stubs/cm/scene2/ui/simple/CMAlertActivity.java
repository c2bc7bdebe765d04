// Stand-in for the maker's scene SDK (cm.scene2): the base of the alerts it starts.
package cm.scene2.ui.simple;

import androidx.appcompat.app.AppCompatActivity;

public class CMAlertActivity extends AppCompatActivity {
}
