/*
 * Lookup of per-platform SDK parameters. getAppId, getAppSecret and getAppKey are fixed-key forms
 * of getParam and return null when the platform is unknown.
 */
package cm.tt.cmmediationchina.core.in;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cm.lib.core.in.ICMJson;
import cm.lib.core.in.ICMMgr;

public interface IAdSdkParamsManager extends ICMMgr, ICMJson {

    @Nullable
    String getAppId(@NonNull String platform);

    @Nullable
    String getAppSecret(@NonNull String platform);

    @Nullable
    String getAppKey(@NonNull String platform);

    String getParam(@NonNull String platform, @NonNull String key);
}
