// Stand-in for the maker's scene SDK: its page for one phone-care action ("cooling", "accelerate", "clear").
// The cleaning itself is the SDK's and is not rebuilt: the page names the action it was started for.
package cm.scene2.ui.simple;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OutCommonActivity extends AppCompatActivity {
    public static final String KEY_TYPE = "type";
    public static final String KEY_FROM = "from";

    /** alertInfo: the scene alert that led here, if any (the lock screens pass none). */
    public static void start(Context context, String type, String from, Object alertInfo) {
        Intent intent = new Intent(context, OutCommonActivity.class)
                .putExtra(KEY_TYPE, type)
                .putExtra(KEY_FROM, from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = String.valueOf(getIntent().getStringExtra(KEY_TYPE));
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(22);
        title.setText("cooling".equals(type) ? "手机降温" : "accelerate".equals(type) ? "内存加速" : "clear".equals(type) ? "垃圾清理" : type);
        setContentView(title);
    }
}
