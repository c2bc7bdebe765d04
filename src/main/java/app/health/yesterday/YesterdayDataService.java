/*
 * Contract for once-a-day display of yesterday's summary. Callers check shouldShowYesterdayData
 * first; showYesterdayDialog then marks the day as shown.
 */
package app.health.yesterday;

import cm.lib.core.in.ICMMgr;

import androidx.appcompat.app.AppCompatActivity;

public interface YesterdayDataService extends ICMMgr {

    boolean shouldShowYesterdayData();

    void showYesterdayDialog(AppCompatActivity context);
}
