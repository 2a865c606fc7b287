/*
 * Static helpers that read device, app, locale, telephony and screen facts from a Context or from
 * Build, each independent of the others and callable in any order. Most methods catch failures and
 * return a fallback (null, -1, an empty string or "ZZ") instead of throwing, so callers must
 * handle these values. Screen metrics are forwarded to UiHelper, and logging goes through
 * LogHelper.d, which writes nothing. Entity IDs are built from a caller prefix, a string made by
 * decodeKeyString from keyBytes, and a random UUID.
 */
package co.syvitro.opal.sdk.util.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class DeviceHelper {

    /**
     * Log tag for getAndroidID's failure message.
     */
    private static final String simpleClassName = DeviceHelper.class.getSimpleName();

	public static String getAndroidID(Context context) {
		String id = null;
		try {
			// Any exception from the content resolver is caught, so the result is null rather than
			// an exception.
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			LogHelper.d(simpleClassName, "Trying to get ANDROID_ID failed. Exception: " + e);
		}
		return id;
	}

	public static int getApplicationBuild(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageInfo(getApplicationPackage(context), 0);
			// versionCode is deprecated on newer API levels but still readable; it holds the
			// integer build number.
			return info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		// -1 marks failure, either a missing package or a null PackageManager or PackageInfo.
		return -1;
	}

    public static String getApplicationName(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = null;
        try {
            info = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String applicationName;
        if (info != null) {
            // A missing package leaves info null and the name falls back to an empty string, never
            // null.
            applicationName = (String) pm.getApplicationLabel(info);
        } else {
            applicationName = "";
        }

        return applicationName;
    }

	public static String getApplicationPackage(Context context) {
		return context.getPackageName();
	}

	public static String getApplicationVersion(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageInfo(getApplicationPackage(context), 0);
			return info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		// Unlike getApplicationBuild, the failure value here is null.
		return null;
	}

	public static String getCountry(Context context) {
		String countryCode = null;

		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		if (tm != null) {
			if (!UtilitiesHelper.isEmpty(tm.getNetworkCountryIso())) {
				// Upper-casing with Locale.US keeps the result independent of the default locale;
				// for example "us" becomes "US".
				countryCode = tm.getNetworkCountryIso().toUpperCase(Locale.US);
			}
		}

		// Null when the telephony service is absent or reports no network country.
		return countryCode;
	}

    public static String getDeviceManufacturer() {
        String manufacturer = null;
        if (!UtilitiesHelper.isEmpty(Build.MANUFACTURER)) {
            // Null when Build.MANUFACTURER is empty; otherwise it is upper-cased with Locale.US.
            manufacturer = Build.MANUFACTURER.toUpperCase(Locale.US);
        }
        return manufacturer;
    }

	public static String getDeviceModel() {
		return android.os.Build.MODEL;
	}

    public static String getDeviceType(Context context) {
        // Any device that is normal or small is considered a smartphone.
        // Anything larger is a tablet.

        String deviceType = "Smartphone";

        // Get screen information
        Configuration configuration = context.getResources().getConfiguration();
        // The mask keeps only the size bits; small, normal and undefined sizes stay "Smartphone",
        // while large and xlarge compare as greater than or equal and give "Tablet".
        int screenLayout = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            deviceType = "Tablet";
        }

        return deviceType;
    }

	public static String getEntityID(String entityPrefix) {
		byte seed = keyBytes[4];
		// intern() returns the canonical String instance and does not change the value; a new UUID
		// makes each call's result different.
		return entityPrefix + decodeKeyString(seed, seed, seed).intern() + UUID.randomUUID().toString();
	}

	public static String getImei(Context context) {
		String imei = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				// getDeviceId throws a SecurityException without the phone-state permission; the
				// empty catch then leaves imei null.
				imei = tm.getDeviceId();
			}
		} catch (Exception e) {
		}
		return imei;
	}

	public static String getLanguage(Context context) {
		String languageCode = null;

		Locale locale = context.getResources().getConfiguration().locale;
		// Null when the configuration has no locale or its language is empty.
		if (locale != null && !UtilitiesHelper.isEmpty(locale.getLanguage())) {
			languageCode = locale.getLanguage();
		}

		return languageCode;
	}

	public static String getNetworkOperator(Context context) {
        String networkOperator = null;

		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

			if (tm != null) {
                // The SIM operator is read, not the registered network operator, so roaming does
                // not change it.
                networkOperator = tm.getSimOperator();
			}
		} catch (Exception e) {
            e.printStackTrace();
		}

        return networkOperator;
	}

	public static int getOperatingSystemAPILevel() {
		return android.os.Build.VERSION.SDK_INT;
	}

	public static String getOperatingSystemVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	public static String getRegion(Context context) {
		String regionCode = null;

		Locale locale = context.getResources().getConfiguration().locale;

		if (locale != null) {
			if (!UtilitiesHelper.isEmpty(locale.getCountry())) {
				regionCode = locale.getCountry();
			}
		}

		// The result is never null or empty: a missing locale or empty country both fall through
		// to the default.
		if (!UtilitiesHelper.isEmpty(regionCode)) {
			return regionCode;
		} else {
			// Default to ZZ
			return "ZZ";
		}
	}

	public static int getRotation(Context context) {
		try {
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			// Returns one of the Surface.ROTATION_* values; -1 means no WindowManager or display
			// could be reached.
			return display.getRotation();
		} catch (Exception e) {
			// WindowManager or display not available from the context passed
			return -1;
		}
	}

	public static String getSDKVersion() {
		return "2.0.7";
	}

	public static float getScreenDensity(Context context) {
		return UiHelper.getScreenDensity(context);
	}

	public static int getScreenHeight(Context context) {
		return UiHelper.getScreenHeight(context);
	}

	public static int getScreenWidth(Context context) {
		return UiHelper.getScreenWidth(context);
	}

	public static long getUtcOffset() {
		TimeZone timeZone = TimeZone.getDefault();

		// Offset in ms
		long offset = timeZone.getOffset(new Date().getTime());

		// Offset in minutes
		return offset / 1000 / 60;
	}

    public static boolean isRooted() {
        String[] paths = {
                "/sbin/",
                "/system/bin/",
                "/system/xbin/",
                "/data/local/xbin/",
                "/data/local/bin/",
                "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/"
        };

        boolean isRooted = false;

        // Checks each directory for an "su" binary; the first one found ends the loop.
        for (String path : paths) {
            if (new File(path + "su").exists()) {
                isRooted = true;
                break;
            }
        }

        return isRooted;
    }

    /**
     * Read only by getEntityID and decodeKeyString.
     */
    private static final byte[] keyBytes = {65, -47, 1, -89, 0};

    // Builds a string whose first char is derived from valueSeed; each following
    // char is the previous one minus the next byte of keyBytes, starting at indexSeed
    private static String decodeKeyString(int lengthSeed, byte valueSeed, short indexSeed) {
        byte[] data = keyBytes;
        int index = 4 - indexSeed * 2;
        int value = 58 - valueSeed * 2;
        // The seeds set the starting index, the first value and the array length; the loop stops
        // as soon as every slot is filled.
        byte[] chars = new byte[2 - lengthSeed * 2];
        int count = 0;
        while (true) {
            chars[count++] = (byte) value;
            if (count == chars.length) {
                // With a high byte of 0, this deprecated constructor maps each byte to the char
                // with the same low eight bits.
                return new String(chars, 0);
            }
            value -= data[index];
            index++;
        }
    }

}
