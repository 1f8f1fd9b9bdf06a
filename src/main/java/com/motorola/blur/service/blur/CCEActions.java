/*
 * Constants that components use to address each other: intent action strings, extras keys and
 * error codes, used in broadcasts, service binds and request/response intents. Intent filters and
 * extras lookups compare these values as exact strings, so changing one breaks every sender or
 * receiver that still uses the old value. BSUtils reads CCE_APK_PACKAGE_NAME to pin service
 * intents to one package. Because the fields sit in an interface, they are implicitly public,
 * static and final, and implementing classes can use them without qualification.
 */
package com.motorola.blur.service.blur;

public interface CCEActions {

    /**
     * Action values carry the service's Actions namespace prefix, which keeps them apart from
     * actions that other apps declare.
     */
    public static final String PRIVACY_SELECTION_CHANGE ="com.motorola.blur.service.blur.Actions.PRIVACY_SELECTION_CHANGE";

    public static final String POLLINGMGR_GOING_AWAY ="com.motorola.blur.service.blur.Actions.POLLINGMGR_GOING_AWAY";
    public static final String MAMA_WIPE_ACCOUNT ="com.motorola.blur.service.blur.Actions.MAMA_WIPE_ACCOUNT";

    public static final String PUSH_STATUS = "com.motorola.blur.service.blur.Actions.PUSH_STATUS";
    public static final String PUSH_STATUS_EXTRA = "connected";
    public static final String PUSH_ACTION = "com.motorola.blur.service.blur.Actions.PUSH_ACTION";
    public static final String PUSH_OUT_OF_SEQUENCE_DETECTED = "com.motorola.blur.service.blur.Actions.OUT_OF_SEQUENCE_DETECTED";

    /**
     * These three values share the sharedsettings namespace with the KEY_SETTINGS_* keys below.
     * They are strings, not the int ERROR_* codes further down.
     */
    public static final String SETTINGS_ERROR_OK = "com.motorola.cce.sharedsettings.errorOk";
    public static final String SETTINGS_ERROR_DEVICE_NOT_PROVISIONED = "com.motorola.cce.sharedsettings.errorDeviceNotProvisioned";
    public static final String SETTINGS_ERROR_INVALID_PARAM = "com.motorola.cce.sharedsettings.errorInvalidParam";

    // Intent keys & fields used for SharedSettings
    public static final String KEY_SETTINGS_APP_NAME = "com.motorola.cce.sharedsettings.appName";
    public static final String KEY_SETTINGS_LIST = "com.motorola.cce.sharedsettings.settingsList";
    public static final String KEY_SETTINGS_PATTERN = "com.motorola.cce.sharedsettings.settingsPattern";
    public static final String KEY_SETTINGS_VALUES = "com.motorola.cce.sharedsettings.settingsValues";
    public static final String KEY_SETTINGS_DEFAULTS_OK = "com.motorola.cce.sharedsettings.defaultsOk";

    public static final String KEY_SETTINGS_ERROR = "com.motorola.cce.sharedsettings.error";
    public static final String KEY_EXTRA = "com.motorola.cce.Actions.KEY_EXTRA";
    /**
     * KEY_PAYLOAD through KEY_OPTIN are bare words rather than namespaced keys, so each can
     * collide with any other extra of the same name placed in one Intent.
     */
    public static final String KEY_PAYLOAD = "payload";
    public static final String KEY_DEVICE_INFO = "com.motorola.cce.Actions.KEY_DEVICE_INFO";
    public static final String KEY_REQUEST_ID = "requestId";
    public static final String KEY_STATUS = "status";
    public static final String KEY_RESPONSE = "response";
    public static final String KEY_OPTIN = "optin";

    public static final String KEY_RESPONSE_ACTION = "responseAction";

    /**
     * Several actions come in pairs where the second adds _RESPONSE to the first, as here and with
     * the legal-text and provisioning actions below.
     */
    public static final String CCE_SETTINGS_UPDATED = "com.motorola.cce.Actions.CCE_SETTINGS_UPDATED";
    public static final String CCE_SEND_SETTINGS = "com.motorola.cce.Actions.CCE_SEND_SETTINGS";
    public static final String CCE_SEND_SETTINGS_RESPONSE = "com.motorola.cce.Actions.CCE_SEND_SETTINGS_RESPONSE";
    public static final String CCE_SEND_DEVICE_INFO = "com.motorola.cce.Actions.CCE_SEND_DEVICE_INFO";
    public static final String CCE_SEND_DEVICE_INFO_RESPONSE = "com.motorola.cce.Actions.CCE_SEND_DEVICE_INFO_RESPONSE";
    public static final String CCE_LAUNCH_CHECKIN = "com.motorola.cce.Actions.CCE_LAUNCH_CHECKIN";

    /**
     * Unlike most actions here, this one lives under the push namespace rather than the service's
     * Actions prefix.
     */
    public static final String FORCED_KEEP_ALIVE_ACTION = "com.motorola.ccc.cce.push.FORCED_KEEP_ALIVE";

    // Extras keys & fields used for communication with external components
    public static final String REQ_FIELDNAME = "wsRequest";
    /**
     * These field names are bare strings with no namespace, like KEY_PAYLOAD above.
     */
    public static final String RESPONDTO_FIELDNAME = "respondTo";
    public static final String RSP_FIELDNAME = "wsResponse";

    // error codes for request actions
    public static final int ERROR_OK = 0;
    /**
     * Zero means success and every failure is negative, so a test of code < 0 catches all three
     * errors. The values are not in order of the names: NOT_READY is -2, between BAD_REQUEST at -1
     * and BAD_RESPONSE at -3.
     */
    public static final int ERROR_NOT_READY = -2;
    public static final int ERROR_BAD_REQUEST = -1;
    public static final int ERROR_BAD_RESPONSE = -3;

    // Actions used for communication with external components
    public static final String CCE_EXTERNAL_WS_REQUEST_ACTION = "com.motorola.blur.service.blur.Actions.CCE_EXTERNAL_WS_REQUEST_ACTION";

    /**
     * BSUtils.startService and bindService pass this to Intent.setPackage, so service intents
     * resolve only inside this package.
     */
    public static final String CCE_APK_PACKAGE_NAME = "com.motorola.ccc.cce";

    /**
     * Each bind action must match an action in the target service's intent filter, or
     * BSUtils.bindService returns false.
     */
    public static final String BIND_WSPROXY_SVC = "com.motorola.blur.service.blur.Actions.BIND_WSPROXY_SVC";

    public static final String BIND_POLLINGMANAGER_WSPROXY_SVC = "com.motorola.blur.service.blur.Actions.BIND_POLLINGMANAGER_WSPROXY_SVC";

    public static final String BIND_XMPP_CLIENT = "com.motorola.blur.service.blur.Actions.BIND_XMPP_CLIENT";

    public static final String BIND_MOTHER_ACCOUNT_SERVICE = "com.motorola.blur.service.blur.Actions.BIND_MOTHER_ACCOUNT_SERVICE";

    public static final String SUBMIT_M7G_OPTIN_STATE =
        "com.motorola.ccc.cce.email.action.SUBMIT_M7G_OPTIN_STATE";

    public static final String MOTHER_RESET_DB = "com.motorola.blur.service.blur.Actions.MOTHER_RESET_DB";

    public static final String SEND_EMAIL = "com.motorola.ccc.cce.email.action.SEND_EMAIL";

    public static final String CCE_GET_LEGAL_TEXT = "com.motorola.blur.service.blur.Actions.CCE_GET_LEGAL_TEXT";
    public static final String CCE_GET_LEGAL_TEXT_RESPONSE = "com.motorola.blur.service.blur.Actions.CCE_GET_LEGAL_TEXT_RESPONSE";

    public static final String CCE_PROVISION_DEVICE_RESPONSE = "com.motorola.blur.service.blur.Actions.CCE_PROVISION_DEVICE_RESPONSE";
    public static final String CCE_PROVISION_DEVICE = "com.motorola.blur.service.blur.Actions.CCE_PROVISION_DEVICE";
    /**
     * The key is namespaced, but the four values below are short uppercase tokens. Compare them
     * with equals, and keep them apart from the int ERROR_* codes even though the names overlap.
     */
    public static final String KEY_PROVISION_DEVICE_ERROR = "com.motorola.blur.service.blur.deviceprovisioning.error";
    public static final String PROVISION_DEVICE_ERROR_FAIL = "ERROR_FAIL";
    public static final String PROVISION_DEVICE_ERROR_ALREADY = "ERROR_ALREADY";
    public static final String PROVISION_DEVICE_ERROR_NET = "ERROR_NET";
    public static final String PROVISION_DEVICE_ERROR_OK = "ERROR_OK";

    // Broadcast to show the services have been started
    public static final String SERVICES_STARTED = "com.motorola.blur.service.blur.Actions.SERVICES_STARTED";

    // Broadcast when the services have died
    public static final String SERVICES_DIED = "com.motorola.blur.service.blur.Actions.SERVICES_DIED";

    // Broadcast to activate the services
    public static final String START_BLUR_SERVICES = "com.motorola.blur.service.blur.Actions.START_BLUR_SERVICES";

    /**
     * This action sits under its own notification namespace rather than the Actions prefix shared
     * by most values here.
     */
    public static final String RETREIVE_NOTIFICATIONS = "com.motorola.notification.RETREIVE_NOTIFICATIONS";

    // Broadcast when background data is
    // enabled or disabled for the data plan
    public static final String POLLINGMGR_BACKGROUND_DATA_CHANGE = "com.motorola.blur.service.blur.Actions.POLLINGMGR_BACKGROUND_DATA_CHANGE";

    // Broadcast when roaming state
    // is enabled or disabled for the data plan
    public static final String POLLINGMGR_ROAMING_CHANGE = "com.motorola.blur.service.blur.Actions.POLLINGMGR_ROAMING_CHANGE";

    // Broadcast when connectivity state
    // changes
    public static final String POLLINGMGR_CONNECTIVITY = "com.motorola.blur.service.blur.Actions.POLLINGMGR_CONNECTIVITY";
}
