/*
 * Reads the app's own package info, including permissions, receivers, services and activities. It
 * then checks each requirement in a fixed order and throws OpalConfigurationException at the first
 * one missing, so the message names one gap at a time. Permissions are matched by exact name;
 * components are matched by fully qualified class name.
 */
package co.syvitro.opal.sdk.util.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import co.syvitro.opal.sdk.exception.OpalConfigurationException;
import co.syvitro.opal.sdk.receiver.OpalBroadcastReceiver;
import co.syvitro.opal.sdk.rich.OpalRichPushMessageActivity;
import co.syvitro.opal.sdk.service.OpalService;

/**
 * Checks at start that the app's manifest declares what the SDK cannot work without: the network
 * and wake lock permissions, its receiver, its service and its rich push activity.
 */
public class ManifestValidatorHelper {

    public static void validateManifestConfiguration(Context context) throws OpalConfigurationException {
        PackageInfo info;
        try {
            // The ORed flags fill all four arrays in one call; any array whose flag is left out
            // comes back null, and its check below would then throw.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS
                    | PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES | PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the app's own package is reported as a configuration error rather
            // than passed on.
            throw new OpalConfigurationException("The package " + context.getPackageName() + " cannot be read");
        }

        requirePermission(info, Manifest.permission.INTERNET);
        requirePermission(info, Manifest.permission.WAKE_LOCK);
        requireComponent(info.receivers, OpalBroadcastReceiver.class, "receiver");
        requireComponent(info.services, OpalService.class, "service");
        requireComponent(info.activities, OpalRichPushMessageActivity.class, "activity");
    }

    private static void requirePermission(PackageInfo info, String permission) throws OpalConfigurationException {
        // requestedPermissions is null when the manifest asks for no permission, which falls
        // through to the throw.
        if (info.requestedPermissions != null) {
            for (String requested : info.requestedPermissions) {
                if (permission.equals(requested)) {
                    return;
                }
            }
        }
        throw new OpalConfigurationException("The manifest lacks <uses-permission android:name=\"" + permission + "\"/>");
    }

    private static void requireComponent(ComponentInfo[] components, Class<?> clazz, String kind) throws OpalConfigurationException {
        if (components != null) {
            for (ComponentInfo component : components) {
                // component.name holds the full class name, so a component declared under another
                // class name, a subclass included, does not count.
                if (clazz.getName().equals(component.name)) {
                    return;
                }
            }
        }
        // kind only words the message, e.g. "The manifest lacks the service
        // co.syvitro.opal.sdk.service.OpalService".
        throw new OpalConfigurationException("The manifest lacks the " + kind + " " + clazz.getName());
    }
}
