// Stand-in for the maker's cm.lib SDK: runtime permission helpers and the stored policy consent.
package cm.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UtilsPermissions {
    private static final String KEY_USER_AGREE_POLICY = "user_agree_policy";

    public interface PermissionCallback {
        void onResult(boolean allGranted, List<String> granted, List<String> denied);
    }

    public static List<String> getLackedPermissions(Context context, String... permissions) {
        List<String> lacked = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                lacked.add(permission);
            }
        }
        return lacked;
    }

    public static boolean hasUserAgreePolicy() {
        return UtilsSp.getBoolean(KEY_USER_AGREE_POLICY, false);
    }

    public static void setUserAgreePolicy(boolean agreed) {
        UtilsSp.putBoolean(KEY_USER_AGREE_POLICY, agreed);
    }

    /** False once the user has refused a permission with "don't ask again" (no rationale can show). */
    public static boolean canShowRationaleDialog(AppCompatActivity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                    && UtilsSp.getBoolean("asked_" + permission, false)) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(AppCompatActivity activity, String[] permissions, PermissionCallback callback) {
        for (String permission : permissions) {
            UtilsSp.putBoolean("asked_" + permission, true);
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("cm_permissions_" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    for (String permission : permissions) {
                        (Boolean.TRUE.equals(result.get(permission)) ? granted : denied).add(permission);
                    }
                    launcher[0].unregister();
                    callback.onResult(denied.isEmpty(), granted, denied);
                });
        launcher[0].launch(permissions);
    }
}
