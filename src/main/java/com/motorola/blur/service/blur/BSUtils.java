/*
 * Static helpers for reading device identity and build data and for talking to other components.
 * Broadcast, receiver and service helpers forward to the Context, either adding a fixed permission
 * string or pinning intents to the package named in CCEActions. Values read from system properties
 * come through getSystemStringProperty, which reads the hidden platform property store by
 * reflection and yields null on failure. Several getters then substitute their own marker, such as
 * "unknown" or "NOT_AVAILABLE", instead of returning null. Identity readers (serial, IMEI, IMSI,
 * phone number) check length and characters and return fixed marker strings in place of missing or
 * malformed values. The only mutable shared state is the cached mobile-data capability held in two
 * static fields.
 */
package com.motorola.blur.service.blur;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * BlurSystem Utility functions
 */

public class BSUtils {

    /** Build property keys read by the getters below.
     *  BLUR_VERSION_PROP is used in getBlurVersion
     */

	private static final String BLUR_VERSION_PROP = "ro.build.version.full";

	/**
	 * getCarrier reads this first; an empty or "unknown" value falls through to RO_CUSTOMERID.
	 */
	private static final String RO_CARRIER = "ro.carrier";

	private static final String RO_HW_REVISION = "ro.hw.revision";

	private static final String RO_BUILD_MOTFACTORY = "ro.build.motfactory";
	private static final String RO_CUSTOMERID = "ro.mot.build.customerid";

	private static final String RO_LANGUAGE = "ro.product.locale.language";

	/**
	 * getCarrier returns this only when both carrier properties are empty and isFactoryBuild is
	 * true.
	 */
	private static final String DEFAULT_CARRIER = "Factory";

    /* tag for logging */
    static final String LOG_TAG="BSUtils";

    private static final boolean DEBUG = false;

    /**
     * The multi-SIM manager is found at run time by this class name and service name. When either
     * is absent, the reflective calls fail, and the IMEI, IMSI and phone number readers return
     * their not-available markers while isMultiSimDevice returns false.
     */
    private static final String MSIM_TELEPHONY_MANAGER_CLASS = "android.telephony.MSimTelephonyManager";
    private static final String MSIM_TELEPHONY_SERVICE = "phone_msim";

    /**
     * Package and receiver class of the device admin component whose state isDeviceAdminActive
     * checks.
     */
    public static final String DEVICE_ADMIN_PKG = "com.motorola.ccc.devicemanagement";
    public static final String DEVICE_ADMIN_CLS = "com.motorola.ccc.devicemanagement.AdminReceiver";

    public static final String WIPED_DEVICE = "com.motorola.blur.service.bsutils.wipedDevice";

    /**
     * Capability cache shared by all callers. It starts true and can turn false once, when a
     * non-null Context reports no telephony feature; mMobileDataCapableReady then stops further
     * lookups. Neither field is ever reset.
     */
    private static boolean mMobileDataCapable = true;
    private static boolean mMobileDataCapableReady = false;

    /**
     * Uses the fixed service permission, so only senders holding it reach recv; with no handler,
     * onReceive runs on the main thread.
     */
    public static void registerReceiver(Context ctx, BroadcastReceiver recv, IntentFilter filter) {
    	BSUtils.registerReceiver(ctx, recv, filter, "com.motorola.blur.service.blur.Permissions.INTERACT_BLUR_SERVICE", null);
    }

    public static void registerReceiver(Context ctx, BroadcastReceiver recv, IntentFilter filter, Handler handler) {
    	BSUtils.registerReceiver(ctx, recv, filter, "com.motorola.blur.service.blur.Permissions.INTERACT_BLUR_SERVICE", handler);
    }

    /**
     * Permission and handler pass straight through; a null permission lets any sender reach the
     * receiver.
     */
    public static void registerReceiver(Context ctx, BroadcastReceiver recv, IntentFilter filter, String broadcastPermission, Handler handler) {
    	ctx.registerReceiver(recv, filter, broadcastPermission, handler);
    }

    /**
     * Must pair with an earlier registration on the same Context; the platform throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    public static void unregisterReceiver(Context ctx, BroadcastReceiver recv) {
    	ctx.unregisterReceiver(recv);
    }

    /**
     * Only receivers that hold the fixed service permission get the intent.
     */
    public static void sendBroadcast(Context ctx, Intent i) {
    	BSUtils.sendBroadcast(ctx, i, "com.motorola.blur.service.blur.Permissions.INTERACT_BLUR_SERVICE");
    }

    public static void sendBroadcast(Context ctx, Intent i, String receiverPermission) {
    	ctx.sendBroadcast(i, receiverPermission);
    }

    /**
     * setPackage changes the caller's own Intent, so the action resolves only to a service inside
     * the package named in CCEActions.
     */
    public static void startService(Context ctx, Intent i) {
        i.setPackage(CCEActions.CCE_APK_PACKAGE_NAME);
    	ctx.startService(i);
    }

    /**
     * Uses the same package pinning as startService; a false result means the platform could not
     * start the bind, and c will get no connection callback.
     */
    public static boolean bindService(Context ctx, Intent i, ServiceConnection c, int flags) {
        i.setPackage(CCEActions.CCE_APK_PACKAGE_NAME);
    	return ctx.bindService(i, c, flags);
    }
    
    public static void sendOrderedBroadcast(Context ctx, Intent i, BroadcastReceiver r) {
      	// Receivers must hold the service permission. The initial result code is RESULT_OK, and with no
      	// handler the final receiver runs on the main thread.
      	ctx.sendOrderedBroadcast(i, "com.motorola.blur.service.blur.Permissions.INTERACT_BLUR_SERVICE", r, null, Activity.RESULT_OK, null, null);
    }
    
    /**
     * A null context or component is a silent no-op. DONT_KILL_APP keeps the owning app's process
     * running across the change, and any failure, such as a missing permission, is logged rather
     * than thrown.
     */
    public static void setComponentEnabled(Context context, ComponentName componentName, boolean enabled) {
        try {
            if (context != null && componentName != null) {
                context.getPackageManager().setComponentEnabledSetting(componentName,
                        enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                Log.d(LOG_TAG, "set " + componentName.getShortClassName() + (enabled ? " enabled" : " disabled"));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "got exception " + e);
        }
    }
    
    /**
     * Composes the settings string for language+region
     * @return result string
     */
    public static String composeLangString() {
        // Example: a default locale of English in the United States gives "en_US", while a locale
        // with no country gives just "en".
        Locale loc = Locale.getDefault();
        StringBuilder language = new StringBuilder(8);
        language.append(loc.getLanguage());
        String country = loc.getCountry();
        if (country != null && country.length() > 0) {
            language.append("_").append(country);
        }
        return language.toString();
    }

	/**
	 * Returns the version string from the build properties, or
	 * auto-generates one if the property is not present.
	 *
	 * @return the version string
	 */
    public static String getBlurVersion() {
    	// A non-empty property wins outright; only a null or empty value triggers the assembled
    	// fallback below.
    	String blurVersion = BSUtils.getSystemStringProperty(BLUR_VERSION_PROP);
    	if ((null == blurVersion) || (0 == blurVersion.length())) {
    		Version ver = new Version();
    		ver.setHardware(BSUtils.getHardwareType());
    		ver.setCarrier(getCarrier());
    		ver.setLanguage(getLanguage());
    		ver.setGeography(getCountry());
    		// Major is the SDK level and minor is fixed at 0. Example: SDK 23 with incremental
    		// "1234" gives 23, 0, 1234, while a non-numeric incremental such as "eng.1" makes
    		// parseInt throw, setting all three parts to 0.
    		try {
    			int maj = Build.VERSION.SDK_INT;
    			int min = 0;
    			int build = Integer.parseInt(Build.VERSION.INCREMENTAL);
    			ver.setMajorMinorVersion(maj, min, build);
    		} catch (Exception e) {
    			Log.e(LOG_TAG, "Error with auto-generating a blur version string: " + e);
    	        ver.setMajorMinorVersion(0, 0, 0);
    		}
    		blurVersion = ver.toString();
    	}
        return blurVersion;
    }

	/**
	 * checks whether this is a factory build
	 *
     * @return true if the build is a factory build, otherwise false
	 */
	public static boolean isFactoryBuild() {
		String factoryBld = BSUtils.getSystemStringProperty(RO_BUILD_MOTFACTORY);
		// Only the exact string "1" counts; null, empty, "0" or "true" all give false.
		return (null == factoryBld) ? false : factoryBld.equals("1");
	}

	/**
	 * Returns the country from the locale region build property
	 *
	 * @return the country in the form of XX or "unknown"
	 */
	public static String getCountry() {
		// There is no fallback to the runtime locale; a missing or empty property becomes
		// "unknown".
		String country = getSystemStringProperty("ro.product.locale.region");
		if (null == country || 0 == country.length()) {
			country = "unknown";
		}
		return country;
	}

	/**
	 * @return the device product name
	 */
    public static String getHardwareType() {
    	return Build.PRODUCT;
    }

	/**
	 * Returns the phone language from the product locale build property.
	 *
	 * @return the phone language
	 */
    public static String getLanguage() {
    	// Unlike getCountry, this has no fallback, so null or empty reaches callers, including the
    	// version assembled in getBlurVersion.
    	return getSystemStringProperty(RO_LANGUAGE);
    }

    public static String getUserLanguage(Context context) {
		Locale l = context.getResources().getConfiguration().locale;
		l = Locale.getDefault();
		return l.toString();
    }
    
	/**
	 * Returns the phone carrier from the build properties
	 *
	 * @return the carrier of the phone
	 */
    public static String getCarrier() {
    	// The order is ro.carrier, then the customer id when ro.carrier is empty or "unknown",
    	// then "Factory" on factory builds or "unknown" otherwise. A customer id of "unknown" is
    	// kept as is. The result is never null or empty.
    	String carrier = BSUtils.getSystemStringProperty(RO_CARRIER);
    	if ((null == carrier || 0 == carrier.length()) || "unknown".equals(carrier)) {
    		carrier = BSUtils.getSystemStringProperty(RO_CUSTOMERID);
    	}
    	if (null == carrier || 0 == carrier.length()) {
    		if (BSUtils.isFactoryBuild()) {
    			carrier = DEFAULT_CARRIER;
    		} else {
    			carrier = "unknown";
    		}
    	}
    	return carrier;
    }

	/**
	 * Returns the build fingerprint
	 *
	 * @return the device fingerprint
	 */
	public static String getFingerPrint() {
		return Build.FINGERPRINT;
	}

    public static boolean isATT() {
    	// getCarrier never returns null or empty, so the fallback branch runs only when the
    	// carrier resolved to "unknown". Both comparisons ignore case.
    	String carrier = getCarrier();
    	if (!TextUtils.isEmpty(carrier) && !"unknown".equals(carrier)) {
            return "att".equalsIgnoreCase(carrier);
    	} else {
    		return "att".equalsIgnoreCase(queryCustomeridOrBrand());
    	}
    }

    public static boolean isVerizon() {
    	// A resolved carrier matches either of two spellings, ignoring case. When it is "unknown",
    	// only the longer spelling is compared with the value from queryCustomeridOrBrand.
    	String carrier = getCarrier();
    	if (!TextUtils.isEmpty(carrier) && !"unknown".equals(carrier)) {
            return ("verizon".equalsIgnoreCase(carrier) ||
            		("vzw".equalsIgnoreCase(carrier)));
    	} else {
    		return "verizon".equalsIgnoreCase(queryCustomeridOrBrand());
    	}
    }

    public static String readBarcode() {
    	// Sources are tried in order: Build.SERIAL, then the ril property, then the gsm property.
    	// The first non-empty one wins, and the marker string is returned only when all three are
    	// empty.
    	String barcode = Build.SERIAL;
    	if (null == barcode || barcode.equals("")) {
    		// barcode not in Build, check from either ril or gsm properties
    		barcode = BSUtils.getSystemStringProperty("ro.ril.barcode");
    		if (null == barcode || barcode.equals("")) {
    			barcode = BSUtils.getSystemStringProperty("ro.gsm.barcode");
    			if (null == barcode || barcode.equals("")) {
    				barcode = "BARCODE_NOT_AVAILABLE";
    			}
    		}
    	}
		return barcode;
    }

    public static String getSWChksum() {
        // A missing checksum property yields the "FFFF" marker plus an info log, never null.
        String swChkSum = BSUtils.getSystemStringProperty("sys.build.version.checksum");

		if (swChkSum == null || swChkSum.isEmpty())
		{
			swChkSum = "FFFF";
			Log.i(LOG_TAG, String.format("failed to get sys.build.version.checksum. Setting swChkSum to default: %s", swChkSum));
		}

		return swChkSum;
    }

    public static String getBootDevice() {
        String bootDevice =
            BSUtils.getSystemStringProperty("ro.boot.device");

		if (bootDevice == null || bootDevice.isEmpty())
		{
			bootDevice = "NOT_AVAILABLE";
			Log.i(LOG_TAG, String.format("failed to get ro.boot.device. Setting bootDevice to default: %s", bootDevice));
		}

        return bootDevice;
    }

    /**
     * Reflection reaches the hidden SystemProperties.get(String); because that method is static,
     * the receiver passed to invoke is ignored. Any failure is logged and returns null, so callers
     * test for both null and empty.
     */
    public static String getSystemStringProperty(String property) {
        Class<?> spc;
        Method getMeth;
        String s = null;
        try {
            spc = Class.forName("android.os.SystemProperties");
            getMeth = spc.getMethod("get", new Class[] {String.class});
            s = (String)getMeth.invoke(spc, property);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "get " + property + " from SystemProperties failed", ex);
        }
        return s;
    }

    /**
     * Calls the platform getBoolean(String, boolean) overload, so defVal comes back both when the
     * property is unset and when reflection fails. A null defVal cannot fill the primitive
     * parameter, so invoke throws and null is returned after a logged error.
     */
    public static Boolean getSystemBooleanProperty(String property, Boolean defVal) {
        Class<?> spc;
        Method getMeth;
        Boolean s = defVal;
        try {
            spc = Class.forName("android.os.SystemProperties");
            getMeth = spc.getMethod("getBoolean", new Class[] {String.class, boolean.class});

            s = (Boolean)getMeth.invoke(spc, property, defVal);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "get " + property + " from SystemProperties failed", ex);
        }
        return s;
    }

    /**
     * Reflectively calls a static putString on a settings provider class through the Context's
     * ContentResolver; it returns false when the class or method is absent or the call throws.
     */
    public static Boolean storeStringToSettingsProvider(Context ctx, String property, String value) {
        Class<?> mc;
        Method putMeth;
        Boolean result = false;
        try {
            mc = Class.forName("com.motorola.android.provider.MotorolaSettings");
            putMeth = mc.getMethod("putString", new Class[] {ContentResolver.class, String.class, String.class});

            result = (Boolean)putMeth.invoke(mc, ctx.getContentResolver(), property, value);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "storing " + property + "to settings provider failed", ex);
        }
        return result;
    }

    /**
     * Counterpart of storeStringToSettingsProvider; null comes back whenever the reflective lookup
     * or the call fails.
     */
    public static String getStringFromSettingsProvider(Context ctx, String property) {
        Class<?> mc;
        Method getMeth;
        String result = null;
        try {
            mc = Class.forName("com.motorola.android.provider.MotorolaSettings");
            getMeth = mc.getMethod("getString", new Class[] {ContentResolver.class, String.class});

            result = (String)getMeth.invoke(mc, ctx.getContentResolver(), property);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "get " + property + "from settings provider failed", ex);
        }
        return result;
    }

    public static String getSerialNum(Context ctx) {
	    String serialNum = null;
	    // Devices with telephony use the telephony device id; others derive an id from the WiFi
	    // MAC address. Because the capability is cached, a device judged non-telephony takes the
	    // WiFi branch for the rest of the process lifetime.
	    if(isMobileDataCapable(ctx)) {
	        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                serialNum = tm.getDeviceId();
            } else {
                // This marker is exempt from the validation below, so it is returned unchanged.
                serialNum = "SERIAL_NUMBER_NOT_AVAILABLE";
            }
	    } else {
	        /** WiFi only devices have no telephony device id to use as a
	         * serial number.  Instead the WiFi MAC address of the device is
	         * used, with 1111 appended so that it passes the length validation.
	         */

	        WifiManager wifiManager = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
	        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
	        String macAddress = (wifiInfo == null) ? null : wifiInfo.getMacAddress();
	        if (macAddress != null) {
	            // Example: MAC "00:11:22:33:44:55" loses its colons and becomes 12 hex digits, and
	            // the suffix brings it to 16, inside the 14 to 50 range.
	            serialNum = macAddress.replaceAll(":", "") + "1111";
	        }
	    }


		//validate serial number - passes if serialNum
		//- is not null
		//- is equal to SERIAL_NUMBER_NOT_AVAILABLE, or
		//- is not too short or too long
		//- contains only hex digits
		if (serialNum == null) {  //if no serial number is found
	        serialNum = "NO_SERIAL_NUMBER";
	    } else if ((serialNum != "SERIAL_NUMBER_NOT_AVAILABLE")
				&& ((serialNum.length() < 14) ||
				(serialNum.length() > 50) ||
				(!Pattern.matches("^[0-9a-fA-F]*", serialNum))
				)) {
	        // Example: a 14-digit hex id passes unchanged, while a 13-character id, or one
	        // containing "G", becomes INVALID_SERIAL_NUMBER.
	        serialNum = "INVALID_SERIAL_NUMBER";
	    }

        return serialNum;
    }

    public static boolean isMobileDataCapable(Context context) {
        if (context == null) {
            //do not cache result if no context was provided
            return mMobileDataCapable;
        }
        // The lookup runs only once. A null PackageManager leaves the cache unset, so the next
        // call that passes a context tries again.
        if (!mMobileDataCapableReady) {
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                final boolean isPhone = packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
                if (!isPhone) {
                    BSUtils.mMobileDataCapable = false;
                }
                mMobileDataCapableReady = true;
		    }
        }
        return mMobileDataCapable;
    }

    /**
     * Checks the fixed admin component named by DEVICE_ADMIN_PKG and DEVICE_ADMIN_CLS; a null
     * context or a missing policy service gives false.
     */
    public static boolean isDeviceAdminActive(Context ctx) {
        boolean isActive = false;
        if (ctx != null) {
            DevicePolicyManager devPolicyMgr =
                    (DevicePolicyManager) ctx.getSystemService(Context.DEVICE_POLICY_SERVICE);
            ComponentName devAdmin =
                    new ComponentName(BSUtils.DEVICE_ADMIN_PKG, BSUtils.DEVICE_ADMIN_CLS);

            if (devPolicyMgr != null) {
                isActive = devPolicyMgr.isAdminActive(devAdmin);
            }
        }
        return isActive;
    }
    
    /**
     * Prefers a static CUSTOMERID field read by reflection. If that lookup throws, it falls back
     * to the customer id property and then to Build.BRAND. A field that exists but holds null
     * returns null, which the equalsIgnoreCase calls in the callers treat as no match.
     */
    private static String queryCustomeridOrBrand() {
        String retVal = Build.BRAND;
        try {
            retVal = (String) Class.forName("com.motorola.os.Build")
                    .getField("CUSTOMERID").get(null);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Could not find com.motorola.os.Build.CUSTOMERID string so return android.os.Build.BRAND!");
            String customId = getSystemStringProperty(RO_CUSTOMERID);
            if(!TextUtils.isEmpty(customId))
                retVal = customId;
            else
                retVal = Build.BRAND;
        }
        return retVal;
    }

    /**
     * subsKey selects the subscription passed to the multi-SIM getDeviceId(int). Any lookup
     * failure leaves imei null, which becomes IMEI_NOT_AVAILABLE; a 15-digit IMEI passes both the
     * 14 to 50 length check and the hex check.
     */
    public static String getIMEI(Context ctx, int subsKey) {
        //Use MSimTelephonyManager if available. (for C+G)
        Object mSimTelephonyManager;
        String imei = null;
        try {
            mSimTelephonyManager =
                ctx.getSystemService(MSIM_TELEPHONY_SERVICE);
            if (mSimTelephonyManager != null) {
                Class<?> mSimTelephonyManagerClass = Class.forName(MSIM_TELEPHONY_MANAGER_CLASS);
                Method getDeviceId = mSimTelephonyManagerClass.getMethod("getDeviceId", new Class[] {int.class});
                imei = (String)getDeviceId.invoke(mSimTelephonyManager, subsKey);

            } else {
                Log.e(LOG_TAG, "mSimTelephonyManager is null");
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error getting IMEI from framework, Exception:" + e);
        }
		//validate imei - passes if imei
		//- is not null
		//- is not too short or too long
		//- contains only hex digits
		if (imei == null) {
            //if imei is not found
            imei = "IMEI_NOT_AVAILABLE";
        } else if ((imei.length() < 14) ||
				(imei.length() > 50) ||
				(!Pattern.matches("^[0-9a-fA-F]*", imei))
				) {
            //if imei is not valid
            imei = "INVALID_IMEI";
        }
		return imei;
    }

    /**
     * Example: "555-0100" has 8 allowed characters and passes, while "12345" is shorter than 7 and
     * becomes INVALID_PHONE_NUMBER.
     */
    public static String getPhoneNumber(Context ctx, int subsKey) {
        //Use MSimTelephonyManager if available. (for C+G)
        Object mSimTelephonyManager;
        String phoneNum = null;
        try {
            mSimTelephonyManager = ctx.getSystemService(MSIM_TELEPHONY_SERVICE);
            if (mSimTelephonyManager != null) {
                Class<?> mSimTelephonyManagerClass = Class.forName(MSIM_TELEPHONY_MANAGER_CLASS);
                Method getLine1Num = mSimTelephonyManagerClass.getMethod("getLine1Number", new Class[] {int.class});
                phoneNum = (String)getLine1Num.invoke(mSimTelephonyManager, subsKey);

            } else {
                Log.e(LOG_TAG, "mSimTelephonyManager is null");
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error getting Phone Num from framework, Exception:" + e);
        }
		//validate phone number - passes if phoneNum
		//- is not null
		//- is not too short or too long
        //- contains only '+', '-', spaces and numbers
		if (phoneNum == null) {
            //if Phone Number is not found
            phoneNum = "PHONE_NUMBER_NOT_AVAILABLE";
        } else if ((phoneNum.length() < 7) ||
				(phoneNum.length() > 50) ||
                (!Pattern.matches("^[\\+0-9\\- ]*", phoneNum))
				) {
            //if phone number is not valid
            phoneNum = "INVALID_PHONE_NUMBER";
        }
		return phoneNum;
    }

    /**
     * Example: a 15-digit IMSI passes; 12 digits, 17 digits or any letter gives INVALID_IMSI.
     */
    public static String getIMSI(Context ctx, int subsKey) {
        //Use MSimTelephonyManager if available. (for C+G)
        Object mSimTelephonyManager;
        String imsi = null;
        try {
            mSimTelephonyManager = ctx.getSystemService(MSIM_TELEPHONY_SERVICE);
            if (mSimTelephonyManager != null) {
                Class<?> mSimTelephonyManagerClass = Class.forName(MSIM_TELEPHONY_MANAGER_CLASS);
                Method getSubsId = mSimTelephonyManagerClass.getMethod("getSubscriberId", new Class[] {int.class});
                imsi = (String)getSubsId.invoke(mSimTelephonyManager, subsKey);

            } else {
                Log.e(LOG_TAG, "mSimTelephonyManager is null");
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error getting IMSI from framework, Exception:" + e);
        }
		//validate imsi - passes if imsi
		//- is not null
		//- is not too short or too long (13 <= length <= 16)
		//- contains only digits
		if (imsi == null) {
            //if imsi is not found
            imsi = "IMSI_NOT_AVAILABLE";
        } else if ((imsi.length() < 13) ||
				(imsi.length() > 16) ||
				(!Pattern.matches("^[0-9]*", imsi))
				) {
            //if imsi is not valid
            imsi = "INVALID_IMSI";
        }
        return imsi;
    }
    /**
     * getDefault is static, so the class object handed to invoke is ignored, and isMultiSimEnabled
     * then runs on the returned instance. A missing class or method, or a null instance or result,
     * lands in the catch and yields false.
     */
    public static boolean isMultiSimDevice() {
        boolean isMultiSimEnabled = false;
        try {
            Class<?> mSimTelephonyManagerClass = Class.forName(MSIM_TELEPHONY_MANAGER_CLASS);
            Method getDefault = mSimTelephonyManagerClass.getMethod("getDefault");
            Object mSimTelephonyManager = getDefault.invoke(mSimTelephonyManagerClass);
            Method isMultiSimEnabledMethod = mSimTelephonyManagerClass.getMethod("isMultiSimEnabled");
            isMultiSimEnabled = (Boolean)isMultiSimEnabledMethod.invoke(mSimTelephonyManager);
        } catch (Exception e) {
            Log.d(LOG_TAG, "Error checking isMultiSimEnabled, Exception:" + e);
        }
        return isMultiSimEnabled;
    }

    /**
     * Only PHONE_TYPE_CDMA returns true; GSM, SIP, none, or a missing TelephonyManager all give
     * false.
     */
    public static boolean isCDMAOnlyDevice(Context ctx) {
        int phoneType = TelephonyManager.PHONE_TYPE_NONE;
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            phoneType = tm.getPhoneType();
        }
        return (phoneType == TelephonyManager.PHONE_TYPE_CDMA);
    }

	/**
	 * @return the device hardware revision (as configured in the build properties)
	 */
    public static String getHardwareRevision() {
    	// Returns the raw property with no fallback, so null or empty reaches the caller.
    	return BSUtils.getSystemStringProperty(RO_HW_REVISION);
    }
}
