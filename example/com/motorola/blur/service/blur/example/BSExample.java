/*
 * Runs the library end to end under Robolectric, first preparing the device and then acting as an
 * app. The device half sets the carrier and locale system properties, registers the settings
 * provider and seeds one value, fills two multi-SIM subscriptions, and wraps the application so
 * the "phone_msim" service lookup resolves. The app half prints the version, the carrier, settings
 * read and written through the resolver, and each subscription's identity, then registers a
 * receiver, broadcasts to it, runs the main looper and unregisters. The device half must run
 * first, because every read in the app half depends on those properties, that provider
 * registration and the wrapped context.
 */
package com.motorola.blur.service.blur.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.telephony.MSimTelephonyManager;

import com.motorola.blur.service.blur.Actions;
import com.motorola.blur.service.blur.BSSettings;
import com.motorola.blur.service.blur.BSSettingsProvider;
import com.motorola.blur.service.blur.BSUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * Uses the library as an app would. Robolectric is the host: the first part plays the device
 * and the service, the second is the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BSExample {
    @Test
    public void run() {
        // The device and the service.
        ShadowSystemProperties.override("ro.carrier", "att");
        // Together with ro.carrier, these give the last three dot-separated parts of the version
        // getBlurVersion builds when ro.build.version.full is unset, so this run prints a version
        // ending in ".att.en.US".
        ShadowSystemProperties.override("ro.product.locale.language", "en");
        ShadowSystemProperties.override("ro.product.locale.region", "US");
        // Without this registration under BSSettings.AUTHORITY, the resolver calls that BSSettings
        // makes would find no provider for the settings uri.
        BSSettingsProvider provider = Robolectric.setupContentProvider(BSSettingsProvider.class, BSSettings.AUTHORITY);
        ContentValues intervals = new ContentValues();
        intervals.put(BSSettings.VALUE_COL, "60,300,900");
        // Seeds the value by calling update on the provider itself; the provider stores it under
        // the uri's last path segment, so the uri must end with the key exactly as getSetting
        // builds it.
        provider.update(Uri.parse("content://" + BSSettings.AUTHORITY + "/"
                + BSSettings.ReadableKeys.NotificationMechanismPollingIntervals), intervals, null, null);
        // The subscriptions go into one shared manager instance; with two entries,
        // isMultiSimEnabled is true.
        MSimTelephonyManager.getDefault().setSubscription(0, "358240051111110", "+1 847 555 0100", "310410123456789");
        MSimTelephonyManager.getDefault().setSubscription(1, "A1000012345678", "+1 847 555 0199", "311480123456789");
        // BSUtils asks the context for the "phone_msim" service to read per-subscription identity,
        // and the bare application has none, so without this wrapper getIMEI and the others return
        // their NOT_AVAILABLE strings.
        Context ctx = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Object getSystemService(String name) {
                return "phone_msim".equals(name) ? MSimTelephonyManager.getDefault() : super.getSystemService(name);
            }
        };

        // The app.
        System.out.println("blur version: " + BSUtils.getBlurVersion());
        System.out.println("carrier: " + BSUtils.getCarrier() + ", AT&T: " + BSUtils.isATT());

        ContentResolver cr = ctx.getContentResolver();
        System.out.println("write SendPersonalInfo: "
                + BSSettings.setSetting(cr, BSSettings.WriteableKeys.SendPersonalInfo, "true"));
        System.out.println("SendPersonalInfo: " + BSSettings.getSetting(cr, BSSettings.ReadableKeys.SendPersonalInfo));
        System.out.println("NotificationMechanismPollingIntervals: "
                + BSSettings.getSetting(cr, BSSettings.ReadableKeys.NotificationMechanismPollingIntervals));

        for (int subs = 0; subs < 2; subs++) {
            System.out.println("subscription " + subs + ": IMEI " + BSUtils.getIMEI(ctx, subs)
                    + ", phone number " + BSUtils.getPhoneNumber(ctx, subs) + ", IMSI " + BSUtils.getIMSI(ctx, subs));
        }

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("received: " + intent.getAction());
            }
        };
        BSUtils.registerReceiver(ctx, receiver, new IntentFilter(Actions.SERVICES_STARTED));
        BSUtils.sendBroadcast(ctx, new Intent(Actions.SERVICES_STARTED));
        // Registered receivers get broadcasts on the main looper, so idling it here runs onReceive
        // and prints the action; unregistering before this would drop the delivery.
        shadowOf(Looper.getMainLooper()).idle();
        BSUtils.unregisterReceiver(ctx, receiver);
    }
}
