// Stand-in for the maker's scene SDK: the base of its outside screens. It sets the layout, finds the views,
// runs init with the intent's "trigger", asks the ad stand-in for an ad in getAdContainer() (it has none), and
// passes the home and recent-apps keys to onHomePress/onRecentPress, which close the screen.
package cm.scene2.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import cm.scene2.core.CMSceneFactory;
import cm.tt.cmmediationchina.core.in.IMediationMgr;
import kit.scene.util.common.EventReporter;

public abstract class BaseSceneActivity extends AppCompatActivity {
    public static final String AD_SCENE = "lock";

    /** Whether the base reports the screen's show; a screen that reports its own sets it false in init. */
    protected boolean mNeedAlertLog = true;

    private final BroadcastReceiver mSystemKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            if ("homekey".equals(reason)) {
                onHomePress();
            } else if ("recentapps".equals(reason)) {
                onRecentPress();
            }
        }
    };

    public abstract int getLayoutResId();

    public abstract void findView();

    public abstract void init(String trigger);

    public abstract ViewGroup getAdContainer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        findView();
        init(getIntent().getStringExtra("trigger"));
        ViewGroup adContainer = getAdContainer();
        if (adContainer != null) {
            CMSceneFactory.getInstance().createInstance(IMediationMgr.class).showAdView(AD_SCENE, adContainer);
        }
        if (mNeedAlertLog) {
            EventReporter.report(AD_SCENE, "show");
        }
        registerReceiver(mSystemKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mSystemKeyReceiver);
        super.onDestroy();
    }

    public boolean isSetKsAdUi() {
        return true;
    }

    public void onHomePress() {
        finish();
    }

    public void onRecentPress() {
        finish();
    }
}
