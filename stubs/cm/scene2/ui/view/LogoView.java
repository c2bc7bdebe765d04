// Stand-in for the maker's scene SDK: the app's name on the lock screens, so the user sees whose screen it is.
package cm.scene2.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class LogoView extends AppCompatTextView {
    public LogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setText(getContext().getApplicationInfo().loadLabel(getContext().getPackageManager()));
        setVisibility(View.VISIBLE);
    }
}
