/*
 * Stand-in for the multi-SIM android.telephony.MSimTelephonyManager of the device's framework,
 * which serves it as the "phone_msim" system service. It answers per subscription from the
 * values put in through setSubscription.
 */
package android.telephony;

import java.util.HashMap;
import java.util.Map;

public class MSimTelephonyManager {
    private static final int DEVICE_ID = 0;
    private static final int LINE1_NUMBER = 1;
    private static final int SUBSCRIBER_ID = 2;

    private static final MSimTelephonyManager sInstance = new MSimTelephonyManager();

    private final Map<Integer, String[]> mSubscriptions = new HashMap<>();

    public static MSimTelephonyManager getDefault() {
        return sInstance;
    }

    public void setSubscription(int subsKey, String deviceId, String line1Number, String subscriberId) {
        mSubscriptions.put(subsKey, new String[] {deviceId, line1Number, subscriberId});
    }

    public boolean isMultiSimEnabled() {
        return mSubscriptions.size() > 1;
    }

    public String getDeviceId(int subsKey) {
        return get(subsKey, DEVICE_ID);
    }

    public String getLine1Number(int subsKey) {
        return get(subsKey, LINE1_NUMBER);
    }

    public String getSubscriberId(int subsKey) {
        return get(subsKey, SUBSCRIBER_ID);
    }

    private String get(int subsKey, int field) {
        String[] subscription = mSubscriptions.get(subsKey);
        return (subscription == null) ? null : subscription[field];
    }
}
