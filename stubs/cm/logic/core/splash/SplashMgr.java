// Stand-in for the maker's cm.logic SDK: keeps the settings; it starts no splash of its own.
package cm.logic.core.splash;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class SplashMgr implements ISplashMgr {
    private long backgroundTime;
    private List<String> customActivityList = new ArrayList<>();

    @Override
    public void init(long backgroundTime) {
        this.backgroundTime = backgroundTime;
    }

    @Override
    public List<String> getCustomActivityList() {
        return customActivityList;
    }

    @Override
    public void setCustomActivityList(List<String> list) {
        customActivityList = list;
    }

    @Override
    public boolean dealIntent(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_HOT_START, false);
    }
}
