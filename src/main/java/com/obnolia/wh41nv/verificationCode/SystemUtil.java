/*
 * Gathers the device and install details that VerificationCode adds to each request: channel,
 * Android version, Android ID, Wi-Fi MAC and device id. The MAC and device-id lookups turn
 * failures into an empty string instead of throwing. The channel lookup does the same only when
 * the package itself is not found.
 */
package com.obnolia.wh41nv.verificationCode;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;

/**
 * Facts about the device and the install that every request carries.
 */
public class SystemUtil {

    /**
     * The channel the manifest's CHANNEL meta-data names.
     */
    public static String getAppMetaData(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the package manager cannot find this app's own package.
            return "";
        }
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getUDID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMacAddress(Context context) {
        try {
            // Reads only the wlan0 interface. Devices without it, or systems that hide its
            // address, give an empty string.
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : mac) {
                // A colon goes before every byte but the first, in upper-case hex: bytes 0x02 and
                // 0xAB become 02:AB.
                builder.append(builder.length() == 0 ? "" : ":").append(String.format("%02X", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Empty where the system refuses the device id.
     */
    @SuppressWarnings("deprecation")
    public static String getIMEI(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing manager, a null id and a refused permission all end as an empty string.
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
