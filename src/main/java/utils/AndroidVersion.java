package utils;

import android.os.Build;

/**
 * Checks of the running Android version.
 */
public class AndroidVersion {
    // Immersive system UI flags exist from KitKat (API 19) on.
    public static boolean isKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
