/*
 * Sets up the Baidu ad SDK once per process and looks up Baidu app ids from the
 * IAdSdkParamsManager made by CMMediationFactory. init reads the "baidu_ad" id, builds and starts
 * a BDAdConfig when that id is set, and then turns on the device ID, location, storage and app
 * list permission switches. The static flag blocks later calls only after a run that throws
 * nothing.
 */
package cm.tt.cmmediationchina.utils;

import android.content.Context;
import android.text.TextUtils;

import cm.lib.utils.UtilsApp;
import cm.tt.cmmediationchina.CMMediationFactory;
import cm.tt.cmmediationchina.core.in.IAdSdkParamsManager;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;

public class UtilsBaidu {

    /**
     * Stays false if any step in init throws, so a later init call runs the whole setup again.
     */
    public static boolean sHasInit;

    public static boolean hasInit() {
        return sHasInit;
    }

    public static void init(Context context) {
        if (sHasInit) {
            return;
        }
        try {
            String adAppId = getAdAppId();
            // With an empty app id the SDK config is skipped, yet the permission switches are
            // still set and sHasInit still becomes true.
            if (!TextUtils.isEmpty(adAppId)) {
                BDAdConfig config = new BDAdConfig.Builder()
                        .setAppName(UtilsApp.getMyAppName(context))
                        .setAppsid(adAppId)
                        .build(context);
                config.init();
            }
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
            sHasInit = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getTestId() {
        return "BAIDU_TEST_AD_ID";
    }

    public static final String TEST_APP_ID = "BAIDU_TEST_APP_ID";

    public static String getAdAppId() {
        // Reads the "baidu_ad" key, which differs from the "baidu" key read by getAppid.
        return CMMediationFactory.getInstance().createInstance(IAdSdkParamsManager.class).getAppId("baidu_ad");
    }

    public static String getAppid(Context context) {
        // The context argument is not used; the id comes only from the params manager.
        return CMMediationFactory.getInstance().createInstance(IAdSdkParamsManager.class).getAppId("baidu");
    }
}
