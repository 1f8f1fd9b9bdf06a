/*
 * Exercises the static helpers of BSUtils under Robolectric. The cases cover version and carrier
 * strings built from overridden system properties and Build fields, their placeholder fallbacks,
 * settings storage, broadcasts, service intents and component state, plus device identity from
 * telephony, Wi-Fi and the "phone_msim" service. Each test sets its own properties or shadows
 * before calling BSUtils. setUp resets two cached statics so that a telephony feature check made
 * in one test does not decide the next.
 */
package com.motorola.blur.service.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.MSimTelephonyManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BSUtilsTest {
    private static final String PERMISSION = "com.motorola.blur.service.blur.Permissions.INTERACT_BLUR_SERVICE";

    private Application mApp;

    @Before
    public void setUp() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        // BSUtils caches the telephony feature check in statics, which outlive a test here.
        setStatic("mMobileDataCapable", true);
        // Clearing the ready flag makes the next isMobileDataCapable check recompute from the
        // current shadows; putting the capable flag back to true gives every test the same
        // starting value.
        setStatic("mMobileDataCapableReady", false);
    }

    /**
     * Writes a private static boolean of BSUtils by reflection; a misspelt name makes
     * getDeclaredField throw NoSuchFieldException, which fails setUp.
     */
    private static void setStatic(String name, boolean value) throws Exception {
        Field field = BSUtils.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setBoolean(null, value);
    }

    @Test
    public void blurVersionIsTheBuildPropertyWhenSet() {
        ShadowSystemProperties.override("ro.build.version.full", "Blur_Version.1.2.3");
        // When the full build version property is set, getBlurVersion returns it unchanged and
        // builds nothing.
        assertEquals("Blur_Version.1.2.3", BSUtils.getBlurVersion());
    }

    @Test
    public void blurVersionIsBuiltWhenThePropertyIsUnset() {
        ShadowBuild.setProduct("robolectric");
        ShadowBuild.setVersionIncremental("1234");
        ShadowSystemProperties.override("ro.carrier", "att");
        ShadowSystemProperties.override("ro.product.locale.language", "en");
        ShadowSystemProperties.override("ro.product.locale.region", "US");
        // The built string joins the SDK level, 0, the numeric incremental, the product, the
        // carrier, the language and the region with dots.
        assertEquals(Build.VERSION.SDK_INT + ".0.1234.robolectric.att.en.US", BSUtils.getBlurVersion());

        // An incremental that is not a plain number, such as "eng.1234", turns major, minor and
        // build all into 0, as the next expected value shows.
        ShadowBuild.setVersionIncremental("eng.1234");
        assertEquals("0.0.0.robolectric.att.en.US", BSUtils.getBlurVersion());
    }

    @Test
    public void buildAndLocaleFactsComeFromPropertiesAndBuild() {
        // The value "1" marks a factory build; buildFactsFallBackToPlaceholders shows that "true"
        // does not.
        ShadowSystemProperties.override("ro.build.motfactory", "1");
        ShadowSystemProperties.override("ro.product.locale.region", "GB");
        ShadowSystemProperties.override("ro.product.locale.language", "en");
        ShadowSystemProperties.override("ro.hw.revision", "p2");
        ShadowSystemProperties.override("sys.build.version.checksum", "AB12");
        ShadowSystemProperties.override("ro.boot.device", "msm");
        ShadowBuild.setProduct("umts_sholes");
        ShadowBuild.setFingerprint("moto/umts_sholes:15/1234:user/release-keys");
        // Build.SERIAL is a static final field, so ReflectionHelpers sets it; no barcode property
        // is set in this test, and readBarcode is expected to return this serial.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "TA0000ABCD");

        assertTrue(BSUtils.isFactoryBuild());
        assertEquals("GB", BSUtils.getCountry());
        assertEquals("en", BSUtils.getLanguage());
        assertEquals("p2", BSUtils.getHardwareRevision());
        assertEquals("AB12", BSUtils.getSWChksum());
        assertEquals("msm", BSUtils.getBootDevice());
        assertEquals("umts_sholes", BSUtils.getHardwareType());
        assertEquals("moto/umts_sholes:15/1234:user/release-keys", BSUtils.getFingerPrint());
        assertEquals("TA0000ABCD", BSUtils.readBarcode());

        // composeLangString joins the default locale's language and country with an underscore,
        // giving "fr_CA" here; getUserLanguage gives the same, and a locale with no country yields
        // just "fr".
        Locale.setDefault(Locale.CANADA_FRENCH);
        assertEquals("fr_CA", BSUtils.composeLangString());
        assertEquals("fr_CA", BSUtils.getUserLanguage(mApp));
        Locale.setDefault(new Locale("fr"));
        assertEquals("fr", BSUtils.composeLangString());
    }

    @Test
    public void buildFactsFallBackToPlaceholders() {
        // With "true" as the factory flag, an empty serial and these properties unset, each getter
        // falls back to its placeholder string.
        ShadowSystemProperties.override("ro.build.motfactory", "true");
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "");
        assertFalse(BSUtils.isFactoryBuild());
        assertEquals("unknown", BSUtils.getCountry());
        assertEquals("FFFF", BSUtils.getSWChksum());
        assertEquals("NOT_AVAILABLE", BSUtils.getBootDevice());
        assertEquals("BARCODE_NOT_AVAILABLE", BSUtils.readBarcode());

        // Once both barcode properties are set, ro.ril.barcode is returned ahead of
        // ro.gsm.barcode.
        ShadowSystemProperties.override("ro.gsm.barcode", "GSM123");
        assertEquals("GSM123", BSUtils.readBarcode());
        ShadowSystemProperties.override("ro.ril.barcode", "RIL123");
        assertEquals("RIL123", BSUtils.readBarcode());
    }

    @Test
    public void carrierFollowsCarrierThenCustomerIdThenFactory() {
        // The carrier comes from ro.carrier first, then ro.mot.build.customerid, then "Factory" on
        // a factory build, and otherwise "unknown".
        assertEquals("unknown", BSUtils.getCarrier());
        ShadowSystemProperties.override("ro.build.motfactory", "1");
        assertEquals("Factory", BSUtils.getCarrier());
        ShadowSystemProperties.override("ro.mot.build.customerid", "verizon");
        assertEquals("verizon", BSUtils.getCarrier());
        assertTrue(BSUtils.isVerizon());
        // An ro.carrier value of "unknown" is passed over, so the customer id still decides the
        // carrier.
        ShadowSystemProperties.override("ro.carrier", "unknown");
        assertEquals("verizon", BSUtils.getCarrier());
        ShadowSystemProperties.override("ro.carrier", "att");
        assertEquals("att", BSUtils.getCarrier());
        assertTrue(BSUtils.isATT());
        // isATT and isVerizon follow the carrier that getCarrier now returns, "att".
        assertFalse(BSUtils.isVerizon());
    }

    @Test
    public void vzwCountsAsVerizonOnlyFromTheCarrierProperties() {
        ShadowSystemProperties.override("ro.carrier", "vzw");
        assertTrue(BSUtils.isVerizon());
        assertFalse(BSUtils.isATT());

        // With ro.carrier empty, getCarrier ignores Build.BRAND and stays "unknown", yet isATT
        // still reads true from the brand "att"; the brand "vzw" does not make isVerizon true, so
        // "vzw" counts for that check only through the carrier properties.
        ShadowSystemProperties.override("ro.carrier", "");
        ShadowBuild.setBrand("att");
        assertEquals("unknown", BSUtils.getCarrier());
        assertTrue(BSUtils.isATT());
        ShadowBuild.setBrand("vzw");
        assertFalse(BSUtils.isVerizon());
    }

    @Test
    public void systemStringPropertyIsReadBySystemProperties() {
        ShadowSystemProperties.override("x.string", "value");
        assertEquals("value", BSUtils.getSystemStringProperty("x.string"));
        // An unset property reads as the empty string, not null.
        assertEquals("", BSUtils.getSystemStringProperty("x.unset"));
    }

    @Test
    public void systemBooleanPropertyIsReadBySystemProperties() {
        ShadowSystemProperties.override("x.bool", "true");
        assertTrue(BSUtils.getSystemBooleanProperty("x.bool", false));
        // For an unset property, the caller's default is returned.
        assertTrue(BSUtils.getSystemBooleanProperty("x.unset", true));
    }

    @Test
    public void settingsProviderStoresAndReadsAString() {
        // MotorolaSettings keeps this value in Settings.System, so the getter reads back what the
        // store call wrote, and a name never stored reads null.
        assertTrue(BSUtils.storeStringToSettingsProvider(mApp, BSUtils.WIPED_DEVICE, "1"));
        assertEquals("1", BSUtils.getStringFromSettingsProvider(mApp, BSUtils.WIPED_DEVICE));
        assertNull(BSUtils.getStringFromSettingsProvider(mApp, "x.unset"));
    }

    @Test
    public void broadcastWithTheServicePermissionReachesItsReceiver() {
        List<String> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        };
        BSUtils.registerReceiver(mApp, receiver, new IntentFilter(Actions.SERVICES_STARTED));
        // This filter's action is CCE_APK_PACKAGE_NAME, while every broadcast in this test carries
        // SERVICES_STARTED.
        BSUtils.registerReceiver(mApp, receiver, new IntentFilter(CCEActions.CCE_APK_PACKAGE_NAME), null);
        BSUtils.sendBroadcast(mApp, new Intent(Actions.SERVICES_STARTED));
        BSUtils.sendBroadcast(mApp, new Intent(Actions.SERVICES_STARTED), null);
        // Broadcasts to registered receivers are delivered on the main looper, so nothing is
        // recorded until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // Two sends and two registrations together are expected to record exactly one
        // SERVICES_STARTED delivery.
        assertEquals(List.of(Actions.SERVICES_STARTED), received);

        BSUtils.unregisterReceiver(mApp, receiver);
        BSUtils.sendBroadcast(mApp, new Intent(Actions.SERVICES_STARTED));
        shadowOf(Looper.getMainLooper()).idle();
        // After unregistering, the further send adds nothing, so the list keeps its single entry.
        assertEquals(1, received.size());
    }

    @Test
    public void orderedBroadcastGivesTheFinalReceiverTheResultCode() {
        // A one-element array holds the result, because the anonymous receiver may only capture
        // effectively final locals and cannot assign to a plain int.
        int[] resultCode = new int[] {0};
        BSUtils.sendOrderedBroadcast(mApp, new Intent(Actions.CCE_BROADCAST_DB), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                resultCode[0] = getResultCode();
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Activity.RESULT_OK is -1, so leaving the initial 0 behind shows that the final receiver
        // ran and that nothing changed the code away from OK.
        assertEquals(Activity.RESULT_OK, resultCode[0]);
    }

    @Test
    public void serviceIntentsAreHeldToTheServicePackage() {
        BSUtils.startService(mApp, new Intent(Actions.START_BLUR_SERVICES));
        // startService points the intent at the service package; getNextStartedService removes the
        // intent it returns, so the later check sees only the bind.
        assertEquals(CCEActions.CCE_APK_PACKAGE_NAME, shadowOf(mApp).getNextStartedService().getPackage());

        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        assertTrue(BSUtils.bindService(mApp, new Intent(Actions.BIND_SYNC_SERVICE), connection, Context.BIND_AUTO_CREATE));
        // The intent recorded for the bind carries the same package as the one recorded for the
        // start.
        assertEquals(CCEActions.CCE_APK_PACKAGE_NAME, shadowOf(mApp).getNextStartedService().getPackage());
    }

    @Test
    public void componentIsEnabledAndDisabled() {
        ComponentName component = new ComponentName(mApp, "com.motorola.ccc.cce.SomeReceiver");
        PackageManager pm = mApp.getPackageManager();
        // The explicit DISABLED and ENABLED states are expected back, not the package manager's
        // default state.
        BSUtils.setComponentEnabled(mApp, component, false);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(component));
        BSUtils.setComponentEnabled(mApp, component, true);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(component));
    }

    @Test
    public void serialNumberIsTheTelephonyDeviceId() {
        shadowOf(mApp.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        // Both the telephony feature and READ_PHONE_STATE are in place before getSerialNum, which
        // then returns the telephony device id as the serial.
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager tm = (TelephonyManager) mApp.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("A0000012345678");
        assertEquals("A0000012345678", BSUtils.getSerialNum(mApp));
        // The telephony feature set above makes this true; the cache reset in setUp keeps an
        // earlier test's value from answering instead.
        assertTrue(BSUtils.isMobileDataCapable(mApp));

        // "A0000012345678" and "ZZ000012345678" both have 14 characters, yet only the first
        // passes, so the characters are checked as well as the length; "12345" is rejected, and a
        // null id gives NO_SERIAL_NUMBER.
        shadowOf(tm).setDeviceId("12345");
        assertEquals("INVALID_SERIAL_NUMBER", BSUtils.getSerialNum(mApp));
        shadowOf(tm).setDeviceId("ZZ000012345678");
        assertEquals("INVALID_SERIAL_NUMBER", BSUtils.getSerialNum(mApp));
        shadowOf(tm).setDeviceId(null);
        assertEquals("NO_SERIAL_NUMBER", BSUtils.getSerialNum(mApp));
    }

    @Test
    public void serialNumberOfAWifiOnlyDeviceIsTheMacAddress() {
        shadowOf(mApp.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false);
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        WifiManager wifi = (WifiManager) mApp.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("00:11:22:33:44:55");
        shadowOf(wifi).setConnectionInfo(info);
        // Without telephony, the serial comes from the Wi-Fi MAC: "00:11:22:33:44:55" loses its
        // colons to become the 12-character "001122334455", and "1111" is appended to make 16
        // characters.
        assertEquals("0011223344551111", BSUtils.getSerialNum(mApp));
        assertFalse(BSUtils.isMobileDataCapable(mApp));

        shadowOf(info).setMacAddress(null);
        // A null MAC address gives NO_SERIAL_NUMBER rather than a partly built serial.
        assertEquals("NO_SERIAL_NUMBER", BSUtils.getSerialNum(mApp));
    }

    /**
     * Answers "phone_msim" with the shared multi-SIM manager and passes every other service name
     * to the application.
     */
    private Context multiSimContext() {
        return new ContextWrapper(mApp) {
            @Override
            public Object getSystemService(String name) {
                return "phone_msim".equals(name) ? MSimTelephonyManager.getDefault() : super.getSystemService(name);
            }
        };
    }

    @Test
    public void multiSimIdentityIsReadPerSubscription() {
        MSimTelephonyManager.getDefault().setSubscription(0, "358240051111110", "+1 847 555 0100", "310410123456789");
        // The dashed number "555-0199" is accepted as a phone number, and the 14-character id
        // "A1000012345678" as an IMEI, next to the 15-digit values of subscription 0.
        MSimTelephonyManager.getDefault().setSubscription(1, "A1000012345678", "555-0199", "311480123456789");
        Context ctx = multiSimContext();
        assertEquals("358240051111110", BSUtils.getIMEI(ctx, 0));
        assertEquals("+1 847 555 0100", BSUtils.getPhoneNumber(ctx, 0));
        assertEquals("310410123456789", BSUtils.getIMSI(ctx, 0));
        assertEquals("A1000012345678", BSUtils.getIMEI(ctx, 1));
        assertEquals("555-0199", BSUtils.getPhoneNumber(ctx, 1));
        assertEquals("311480123456789", BSUtils.getIMSI(ctx, 1));
        // Two subscriptions are now held, so the manager reports multi-SIM enabled.
        assertTrue(BSUtils.isMultiSimDevice());
    }

    @Test
    public void multiSimIdentityIsCheckedForLengthAndCharacters() {
        // Against the accepted values above, subscription 2 uses a 10-digit IMEI, a 6-character
        // number and a 12-digit IMSI, all expected to be rejected.
        MSimTelephonyManager.getDefault().setSubscription(2, "3582400511", "555-01", "310410123456");
        // Subscription 3 keeps the 15-character IMEI and IMSI length accepted above but ends each
        // in a letter, and its number adds parentheses, all expected to be rejected.
        MSimTelephonyManager.getDefault().setSubscription(3, "35824005111111G", "+1 (847) 555 0100", "31041012345678A");
        Context ctx = multiSimContext();
        assertEquals("INVALID_IMEI", BSUtils.getIMEI(ctx, 2));
        assertEquals("INVALID_PHONE_NUMBER", BSUtils.getPhoneNumber(ctx, 2));
        assertEquals("INVALID_IMSI", BSUtils.getIMSI(ctx, 2));
        assertEquals("INVALID_IMEI", BSUtils.getIMEI(ctx, 3));
        assertEquals("INVALID_PHONE_NUMBER", BSUtils.getPhoneNumber(ctx, 3));
        assertEquals("INVALID_IMSI", BSUtils.getIMSI(ctx, 3));
    }

    @Test
    public void multiSimIdentityIsNotAvailableWithoutThePhoneMsimService() {
        // The bare application answers no "phone_msim" service, so each getter returns its
        // NOT_AVAILABLE string instead of failing.
        assertEquals("IMEI_NOT_AVAILABLE", BSUtils.getIMEI(mApp, 0));
        assertEquals("PHONE_NUMBER_NOT_AVAILABLE", BSUtils.getPhoneNumber(mApp, 0));
        assertEquals("IMSI_NOT_AVAILABLE", BSUtils.getIMSI(mApp, 0));
    }

    @Test
    public void cdmaOnlyDeviceIsTheCdmaPhoneType() {
        TelephonyManager tm = (TelephonyManager) mApp.getSystemService(Context.TELEPHONY_SERVICE);
        // isCDMAOnlyDevice follows the phone type that the TelephonyManager reports: GSM gives
        // false and CDMA gives true.
        shadowOf(tm).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        assertFalse(BSUtils.isCDMAOnlyDevice(mApp));
        shadowOf(tm).setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        assertTrue(BSUtils.isCDMAOnlyDevice(mApp));
    }

    @Test
    public void deviceAdminIsActiveForTheDeviceManagementReceiver() {
        assertFalse(BSUtils.isDeviceAdminActive(mApp));
        // A null context gives false instead of throwing.
        assertFalse(BSUtils.isDeviceAdminActive(null));
        DevicePolicyManager dpm = (DevicePolicyManager) mApp.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Only the admin component named by DEVICE_ADMIN_PKG and DEVICE_ADMIN_CLS makes
        // isDeviceAdminActive return true.
        shadowOf(dpm).setActiveAdmin(new ComponentName(BSUtils.DEVICE_ADMIN_PKG, BSUtils.DEVICE_ADMIN_CLS));
        assertTrue(BSUtils.isDeviceAdminActive(mApp));
    }
}
