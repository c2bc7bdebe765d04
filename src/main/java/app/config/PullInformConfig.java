/*
 * Holds the key "pull_inform" and the one permission, READ_PHONE_STATE, that it requires.
 */
package app.config;

import android.Manifest;

public class PullInformConfig {
    //pull_inform
    public final static String PULL_INFORM_KEY = "pull_inform";
    //所需权限
    public static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
    };

}
