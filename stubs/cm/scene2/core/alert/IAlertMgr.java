// Stand-in for the maker's scene SDK: keeps the lock screen that shows now, so the SDK starts no second one.
package cm.scene2.core.alert;

import android.app.Activity;

import cm.lib.core.in.ICMMgr;

public interface IAlertMgr extends ICMMgr {
    void setLockActivity(Activity activity);

    /** Forgets the lock screen, if it is still the one kept. */
    void resetLockActivity(Activity activity);
}
