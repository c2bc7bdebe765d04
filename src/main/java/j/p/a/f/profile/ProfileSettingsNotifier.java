/*
 * Static hooks that ProfileSettingsAdapter calls with itself and the new height-weight state or
 * on-going flag.
 */
package j.p.a.f.profile;

public final class ProfileSettingsNotifier {
    public static void notifyHeightWeightState(ProfileSettings.ProfileSettingsListener listener, boolean heightWeight) {

    }

    public static void notifyOnGoingChanged(ProfileSettings.ProfileSettingsListener listener, boolean isEnable) {

    }
}
