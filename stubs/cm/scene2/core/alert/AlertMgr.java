// Stand-in for the maker's scene SDK: the lock screen kept by IAlertMgr.
package cm.scene2.core.alert;

import android.app.Activity;

public class AlertMgr implements IAlertMgr {
    private Activity mLockActivity;

    @Override
    public void setLockActivity(Activity activity) {
        mLockActivity = activity;
    }

    @Override
    public void resetLockActivity(Activity activity) {
        if (mLockActivity == activity) {
            mLockActivity = null;
        }
    }
}
