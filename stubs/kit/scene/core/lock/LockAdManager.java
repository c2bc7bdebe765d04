// Stand-in for the maker's scene SDK: the lock screen's ad manager. It has no ad (no AdController), and it
// passes TimePowerReceiver's time and battery broadcasts on to its listeners as LockAdListener describes.
package kit.scene.core.lock;

import android.content.Context;

import cm.lib.core.im.CMObserver;
import cm.lib.core.in.ICMMgr;
import cm.scene2.receiver.TimePowerReceiver;
import cm.scene2.utils.UtilsSys;

public class LockAdManager extends CMObserver<LockAdListener> implements ICMMgr {

    public AdController getAdController() {
        return null;
    }

    public void init(Context context) {
        TimePowerReceiver.getInstance().register(context, new TimePowerReceiver.Listener() {
            @Override
            public void onTemperatureChanged(int temperature) {
            }

            @Override
            public void onTimeChanged() {
                notifyListener(LockAdListener::onTimeChanged);
            }

            @Override
            public void onBatteryChanged(boolean isCharging, int batteryPct) {
                int memoryPct = (int) (UtilsSys.getMemRate(context) * 100f);
                notifyListener(listener -> listener.onProgressChanged(
                        isCharging ? LockAdListener.BATTERY_CHARGING : LockAdListener.BATTERY_NOT_CHARGING,
                        isCharging ? batteryPct : memoryPct));
            }
        });
    }

    public void detach(Context context) {
        TimePowerReceiver.getInstance().unregister(context);
    }
}
