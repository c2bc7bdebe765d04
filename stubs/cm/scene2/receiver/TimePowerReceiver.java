// Stand-in for the maker's scene SDK: passes the system's time and battery broadcasts to the listener of each
// registered screen (temperature in whole degrees, charging state and battery percent).
package cm.scene2.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TimePowerReceiver extends BroadcastReceiver {
    private static final TimePowerReceiver sInstance = new TimePowerReceiver();

    private final Map<Context, Listener> mListeners = new LinkedHashMap<>();
    private Context mRegisteredOn;

    public static TimePowerReceiver getInstance() {
        return sInstance;
    }

    /** The system receiver is registered with the first listener and unregistered after the last. */
    public void register(Context context, Listener listener) {
        mListeners.put(context, listener);
        if (mRegisteredOn == null) {
            mRegisteredOn = context.getApplicationContext();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            mRegisteredOn.registerReceiver(this, filter);
        }
    }

    public void unregister(Context context) {
        mListeners.remove(context);
        if (mListeners.isEmpty() && mRegisteredOn != null) {
            mRegisteredOn.unregisterReceiver(this);
            mRegisteredOn = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for (Listener listener : new ArrayList<>(mListeners.values())) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == BatteryManager.BATTERY_STATUS_FULL;
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                listener.onTemperatureChanged(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10);
                listener.onBatteryChanged(charging, scale > 0 ? level * 100 / scale : 0);
            } else {
                listener.onTimeChanged();
            }
        }
    }

    public interface Listener {
        void onTemperatureChanged(int temperature);

        void onTimeChanged();

        void onBatteryChanged(boolean isCharging, int batteryPct);
    }
}
