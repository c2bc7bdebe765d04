// Stand-in for the maker's cm.lib SDK: the A/B group is drawn once per install and kept.
package cm.lib.core.im;

import java.util.Random;

import cm.lib.core.in.ICMABTest;
import cm.lib.utils.UtilsMMkv;

public class CMABTest implements ICMABTest {
    private static final String KEY = "abtest_hit_index";

    @Override
    public int getHitIndex() {
        int index = UtilsMMkv.getInt(KEY, -1);
        if (index < 0) {
            index = new Random().nextInt(100);
            UtilsMMkv.putInt(KEY, index);
        }
        return index;
    }
}
