/*
 * Read-only view of one ad entry in a plan's ad list, also JSON-convertible via ICMJson.
 * MediationConfig fills these lists with AdItem instances.
 */
package cm.tt.cmmediationchina.core.in;

import cm.lib.core.in.ICMJson;
import cm.lib.core.in.ICMObj;

public interface IAdItem extends ICMObj, ICMJson {
    double getPrice();

    long getTimeout();

    String getPlatform();

    String getAdType();

    String getAdId();

    String getAdSize();

    boolean isEnabled();

    long getCacheTime();

    int getCount();
}
