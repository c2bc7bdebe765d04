// Stand-in for the maker's cm.logic SDK: the splash flow its subclasses override. Policy alert
// (while isShowPolicyAlert), then the splash permissions, then the splash ad in getContainer()
// and goToMain after getDelayTime(). The ad SDK is not rebuilt: it always answers "no ad".
package cm.logic.tool;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import cm.lib.utils.UtilsPermissions;

public abstract class CMSplashActivity extends AppCompatActivity {
    private static final int REQUEST_SPLASH_PERMISSIONS = 0x5a;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public abstract long getDelayTime();

    public abstract String getSplashAdKey();

    public abstract SpannableString getPolicyDialogContent();

    public abstract SpannableString getPermissionDialogContent();

    public abstract boolean isShowPolicyAlert();

    public abstract String[] getPermissions();

    public abstract FrameLayout getContainer();

    public abstract void onUserRefusePolicy();

    public abstract void onUserAgreePolicy();

    public abstract void onPermissionRation(List<String> permissions);

    public abstract void onPermissionDenied(List<String> permissions);

    public abstract void onSplashPermissionGet();

    public abstract void goToMain();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isShowPolicyAlert()) {
            PolicyDialog.show(this, new DialogConfig(null, getPolicyDialogContent(), "同意", "不同意"), false, false, () -> {
                onUserAgreePolicy();
                requestSplashPermissions();
            }, this::onUserRefusePolicy);
        }
    }

    protected void requestSplashPermissions() {
        List<String> lacked = UtilsPermissions.getLackedPermissions(this, getPermissions());
        if (lacked.isEmpty()) {
            onSplashPermissionGet();
            return;
        }
        PolicyDialog.show(this, new DialogConfig(null, getPermissionDialogContent(), "去授权", "取消"), false, false,
                () -> ActivityCompat.requestPermissions(this, lacked.toArray(new String[0]), REQUEST_SPLASH_PERMISSIONS),
                () -> onPermissionDenied(lacked));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_SPLASH_PERMISSIONS) {
            return;
        }
        List<String> denied = new ArrayList<>();
        boolean rationale = false;
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            onSplashPermissionGet();
        } else if (rationale) {
            onPermissionRation(denied);
        } else {
            onPermissionDenied(denied);
        }
    }

    /** The ad stand-in has no ad for getSplashAdKey(): the splash waits getDelayTime() and goes on. */
    public void showSplashAd() {
        handler.postDelayed(() -> {
            if (!isFinishing()) {
                goToMain();
            }
        }, getDelayTime());
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
