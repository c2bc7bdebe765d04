// Stand-in for the maker's scene SDK: the "slide to unlock" hint under the lock screens (a plain text here).
package cm.scene2.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SlideTextView extends AppCompatTextView {
    public SlideTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
