/*
 * Static helpers that answer yes/no questions about the running app. They cover granted
 * permissions, location settings, installed packages, notification app-ops and resources looked up
 * by name. Resource lookups fall back to a default icon when a name does not resolve. Channel-id
 * helpers prefix the app package name to a suffix. The class keeps no state, and the private
 * constructor blocks instances.
 */
package com.obsalio;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

@SuppressWarnings({"unchecked", "JavaReflectionMemberAccess"})
final class ObsalioUtils {
    private ObsalioUtils() {}

    static boolean doesHaveVibratePermission(Context context) {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.VIBRATE
        ) == PackageManager.PERMISSION_GRANTED;
    }

    // Either grant is enough. An app holding only coarse location still gets true.
    static boolean doesHaveLocationPermission(Context context) {
        final int permissionFineLocation = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        );

        final int permissionCoarseLocation = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        );

        return (permissionFineLocation == PackageManager.PERMISSION_GRANTED
            || permissionCoarseLocation == PackageManager.PERMISSION_GRANTED);
    }

    // The intent is limited to this app's own package, so only receivers the app itself declares
    // for the action count. A null or empty result gives false.
    static boolean doesHaveWebContentReceiver(final Context context) {
        Intent receiverIntent = new Intent("com.obsalio.web.content.SHOW");
        receiverIntent.setPackage(context.getPackageName());

        final List<ResolveInfo> matches = context
            .getPackageManager()
            .queryBroadcastReceivers(
                receiverIntent,
                PackageManager.GET_INTENT_FILTERS
            );

        return (matches != null && !matches.isEmpty());
    }

    // Probes for the Play services location class by name. Any exception, ClassNotFoundException
    // included, means the library is absent and gives false.
    static boolean isLocationLibraryAvailable() {
        try {
            Class.forName("com.google.android.gms.location.LocationServices");
            return true;
        } catch (Exception classNotFoundException) {
            return false;
        }
    }

    static boolean isLocationSettingOn(Context context) {
        try {
            // From KitKat on, the single LOCATION_MODE value decides. Older releases are read from
            // the allowed-provider list, where a null or empty string means location is off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int locationMode = Settings.Secure.getInt(
                    context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE
                );
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } else {
                String locationProviders = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED
                );
                return !TextUtils.isEmpty(locationProviders);
            }
        } catch (Exception e) {
            return false;
        }
    }

    // Resolves a drawable by name and falls back to the application icon. For example, "ic_push"
    // with no matching drawable gives 0 from getIdentifier, so the app icon is returned. An empty
    // or null name skips the lookup entirely.
    static int getSmallIconId(final Context context, String imageName) {
        if (TextUtils.isEmpty(imageName)) {
            return context.getApplicationInfo().icon;
        } else {
            int iconId = getDrawableResId(context, imageName);
            if (iconId == 0) {
                iconId = context.getApplicationInfo().icon;
            }
            return iconId;
        }
    }

    // Same lookup as getSmallIconId, but the fallback for an empty or unresolved name is the
    // transparent action drawable.
    static int getActionIconId(final Context context, String imageName) {
        if (TextUtils.isEmpty(imageName)) {
            return R.drawable.obsalio_ic_action_transparent;
        } else {
            int iconId = getDrawableResId(context, imageName);
            if (iconId == 0) {
                iconId = R.drawable.obsalio_ic_action_transparent;
            }
            return iconId;
        }
    }

    // getIdentifier returns 0 when the app package has no drawable with this name. Callers test
    // for that 0.
    static int getDrawableResId(Context context, @NonNull String drawableName) {
        Resources mResources = context.getResources();
        return mResources.getIdentifier(drawableName, "drawable", context.getPackageName());
    }

    static CharSequence getApplicationTitle(final Context context) {
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo info = context.getApplicationInfo();

        return pm.getApplicationLabel(info);
    }

    @Nullable
    static Uri getSoundUri(Context context, @NonNull String soundName) {
        final String packageName = context.getPackageName();
        final int resId = context.getResources().getIdentifier(soundName, "raw", packageName);

        if (resId != 0) {
            return Uri.parse("android.resource://" + packageName + "/raw/" + soundName);
        } else {
            return null;
        }
    }

    // Rebuilds an explicit intent from the launcher activity's class name. The result is null when
    // the package has no launch intent or the class cannot be loaded.
    @Nullable
    static Intent getLauncherActivityIntent(Context context) {
        final PackageManager pm = context.getPackageManager();
        final Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());

        if (launchIntent != null) {
            String mainActClassName = launchIntent.getComponent().getClassName();
            try {
                Class<?> mainActClass = Class.forName(mainActClassName);
                return new Intent(context, mainActClass);
            } catch (ClassNotFoundException ignored) {}
        }

        return null;
    }

    // Before KitKat this always returns true. Later releases look up the checkOpNoThrow method and
    // the OP_POST_NOTIFICATION constant through reflection, then check the op for this uid and
    // package. Only MODE_ALLOWED counts as enabled.
    static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }

        AppOpsManager mAppOps;

        try {
            mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

            Class appOpsCls = AppOpsManager.class;
            Method checkOpNoThrowMethod = appOpsCls.getMethod(
                "checkOpNoThrow",
                Integer.TYPE,
                Integer.TYPE,
                String.class
            );

            Field fieldOpPostNotification = appOpsCls.getDeclaredField("OP_POST_NOTIFICATION");
            // The field is static, so the argument passed to get is ignored.
            int opPostNotificationValue = (Integer) fieldOpPostNotification.get(Integer.class);
            int result = (Integer) checkOpNoThrowMethod.invoke(
                mAppOps,
                opPostNotificationValue,
                Process.myUid(),
                context.getPackageName()
            );

            return (result == AppOpsManager.MODE_ALLOWED);
        } catch (Exception ignored) {}

        // Treated as enabled when the reflective check is unavailable
        return true;
    }

    // getApplicationInfo throws NameNotFoundException when the package cannot be found. That case
    // is the only one reported as not installed.
    static boolean isApplicationInstalled(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {}

        return false;
    }

    static boolean isVersionOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    // Channel ids are the package name plus a suffix. For example, package com.example.app gives
    // com.example.app.default here, com.example.app.silent and com.example.app.vibrate from the
    // next two helpers.
    static String getChannelId(final Context context) {
        return context.getPackageName() + ".default";
    }

    static String getSilentChannelId(final Context context) {
        return context.getPackageName() + ".silent";
    }

    static String getOnlyVibrateChannelId(final Context context) {
        return context.getPackageName() + ".vibrate";
    }

    // Joins the package name to the caller's id with a dot, so "bell" becomes <package>.bell.
    static String getSoundChannelId(final Context context, final String channelId) {
        return context.getPackageName() + "." + channelId;
    }

    static String getChannelName() {
        return "default";
    }
}
