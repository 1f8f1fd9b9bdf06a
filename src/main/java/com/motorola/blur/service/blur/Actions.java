/*
 * Declares string constants used as action names. As interface fields they are implicitly public
 * static final compile-time constants, so code that uses them holds a copy of the text itself.
 * Matching is by the exact string, so renaming a constant is harmless, but editing a value breaks
 * anything still using the old text. Most values are the package prefix plus ".Actions." plus the
 * constant's own name, but several depart from that pattern.
 */
package com.motorola.blur.service.blur;

public interface Actions {
    /**
     * This value sits under a different prefix from the rest of the file, and its spelling must be
     * kept exactly as written for it to keep matching.
     */
    String RETREIVE_NOTIFICATIONS = "com.motorola.notification.RETREIVE_NOTIFICATIONS";
    String POLLINGMGR_GOING_AWAY = "com.motorola.blur.service.blur.Actions.POLLINGMGR_GOING_AWAY";
    String POLLINGMGR_CONNECTIVITY = "com.motorola.blur.service.blur.Actions.POLLINGMGR_CONNECTIVITY";
    String POLLINGMGR_BACKGROUND_DATA_CHANGE = "com.motorola.blur.service.blur.Actions.POLLINGMGR_BACKGROUND_DATA_CHANGE";
    String POLLINGMGR_ROAMING_CHANGE = "com.motorola.blur.service.blur.Actions.POLLINGMGR_ROAMING_CHANGE";
    String PUSH_ACTION = "com.motorola.blur.service.blur.Actions.PUSH_ACTION";
    String UPGRADE_LAUNCH_UPGRADE = "com.motorola.blur.service.blur.Actions.UPGRADE_LAUNCH_UPGRADE";
    String UPGRADE_EXECUTE_UPGRADE = "com.motorola.blur.service.blur.Actions.UPGRADE_EXECUTE_UPGRADE";
    String UPGRADE_UPDATE_STATUS = "com.motorola.blur.service.blur.Actions.UPGRADE_UPDATE_STATUS";
    /**
     * The value ends in UPGRADE_DOWNLOAD_STATUS without the UPDATE_ part of the constant name, so
     * a search by the constant name will not find it in plain text.
     */
    String UPGRADE_UPDATE_DOWNLOAD_STATUS = "com.motorola.blur.service.blur.Actions.UPGRADE_DOWNLOAD_STATUS";
    String UPGRADE_CHECK_FOR_UPDATE = "com.motorola.blur.service.blur.Actions.UPGRADE_CHECK_FOR_UPDATE";
    String UPGRADE_CHECK_FOR_UPDATE_RESPONSE = "com.motorola.blur.service.blur.Actions.UPGRADE_CHECK_FOR_UPDATE_RESPONSE";
    String UPGRADE_UPDATE_NOTIFICATION = "com.motorola.blur.service.blur.Actions.UPGRADE_UPDATE_NOTIFICATION";
    String UPGRADE_UPDATE_NOTIFICATION_RESPONSE = "com.motorola.blur.service.blur.Actions.UPGRADE_UPDATE_NOTIFICATION_RESPONSE";
    String UPGRADE_UPDATE_RESULT = "com.motorola.blur.service.blur.Actions.UPGRADE_UPDATE_RESULT";
    String UPGRADE_UPDATER_UPDATE_NOTIFICATION_CLEAR = "com.motorola.blur.service.blur.Actions.UPGRADE_UPDATER_UPDATE_NOTIFICATION_CLEAR";
    String UPGRADE_UPDATER_DOWNLOAD_NOTIFICATION_CLEAR = "com.motorola.blur.service.blur.Actions.UPGRADE_UPDATER_DOWNLOAD_NOTIFICATION_CLEAR";
    String UPGRADE_UPDATER_INSTALL_NOTIFICATION_CLEAR = "com.motorola.blur.service.blur.Actions.UPGRADE_UPDATER_INSTALL_NOTIFICATION_CLEAR";
    String UPGRADE_UPDATER_STATE_CLEAR = "com.motorola.blur.service.blur.Actions.UPGRADE_UPDATER_STATE_CLEAR";
    String SERVICES_STARTED = "com.motorola.blur.service.blur.Actions.SERVICES_STARTED";
    String SERVICES_DIED = "com.motorola.blur.service.blur.Actions.SERVICES_DIED";
    String MOTHER_ACCOUNT_CREATED = "com.motorola.blur.service.blur.Actions.MOTHER_ACCOUNT_CREATED";
    String MOTHER_ACCOUNT_LOGGED_IN = "com.motorola.blur.service.blur.Actions.MOTHER_ACCOUNT_LOGGED_IN";
    String MOTHER_CLOUD_CHANGED = "com.motorola.blur.service.blur.Actions.MOTHER_CLOUD_CHANGED";
    String MOTHER_PASSWORD_ANSWER = "com.motorola.blur.service.blur.Actions.MOTHER_PASSWORD_ANSWER";
    String MOTHER_IS_PASSWORD_CORRECT = "com.motorola.blur.service.blur.Actions.MOTHER_IS_PASSWORD_CORRECT";
    String BIND_SYNC_SERVICE = "com.motorola.blur.service.blur.Actions.BIND_SYNC_SERVICE";
    String BIND_SYNC_WSPROXY_SVC = "com.motorola.blur.service.blur.Actions.BIND_SYNC_WSPROXY_SVC";
    String BIND_POLLINGMANAGER_WSPROXY_SVC = "com.motorola.blur.service.blur.Actions.BIND_POLLINGMANAGER_WSPROXY_SVC";
    String BIND_MOTHER_ACCOUNT_SERVICE = "com.motorola.blur.service.blur.Actions.BIND_MOTHER_ACCOUNT_SERVICE";
    String BIND_XMPP_CLIENT = "com.motorola.blur.service.blur.Actions.BIND_XMPP_CLIENT";
    String BIND_ADMINFLUNKY = "com.motorola.blur.service.blur.Actions.BIND_ADMINFLUNKY";
    String MAMA_WIPE_ACCOUNT = "com.motorola.blur.service.blur.Actions.MAMA_WIPE_ACCOUNT";
    String MOTHER_RESET_DB = "com.motorola.blur.service.blur.Actions.MOTHER_RESET_DB";
    String SEND_SESSION_UPDATE = "com.motorola.blur.service.blur.Actions.SEND_SESSION_UPDATE";
    String START_BLUR_SERVICES = "com.motorola.blur.service.blur.Actions.START_BLUR_SERVICES";
    String BLUR_SYNC_POLLING_NOTIFICATION = "com.motorola.blur.service.blur.Actions.BLUR_SYNC_POLLING_NOTIFICATION";
    String BLUR_SYNC_REGISTRATION_BROADCAST = "com.motorola.blur.service.blur.Actions.BLUR_SYNC_REGISTRATION_BROADCAST";
    /**
     * The value drops the leading ON_ from the constant name.
     */
    String ON_BLUR_SYNC_BATCH_UPDATE_RECEIVED = "com.motorola.blur.service.blur.Actions.BLUR_SYNC_BATCH_UPDATE_RECEIVED";
    String LITTLESISTER_TRIGGER_UPDATE = "com.motorola.blur.service.blur.Actions.LITTLESISTER_TRIGGER_UPDATE";
    String LITTLESISTER_LOCATION_UPDATED = "com.motorola.blur.service.blur.Actions.LITTLESISTER_LOCATION_UPDATED";
    /**
     * The value drops the PUSH_ prefix and ends in OUT_OF_SEQUENCE_DETECTED.
     */
    String PUSH_OUT_OF_SEQUENCE_DETECTED = "com.motorola.blur.service.blur.Actions.OUT_OF_SEQUENCE_DETECTED";
    /**
     * The three sync constants from here on use other package prefixes. The contacts handler and
     * the snfriends handler end in the same BLUR_SYNC_HANDLER suffix and differ only in that
     * prefix.
     */
    String BLUR_SYNC_CONTACTS_HANDLER = "com.motorola.blur.contacts.sync.Actions.BLUR_SYNC_HANDLER";
    String BLUR_SYNC_CONTACTS_ADAPTER = "com.motorola.blur.contacts.sync.Actions.BLUR_SYNC_ADAPTER";
    String BLUR_SYNC_SNFRIENDS_HANDLER = "com.motorola.blur.snfriends.sync.Actions.BLUR_SYNC_HANDLER";
    String CCE_GET_LEGAL_TEXT = "com.motorola.blur.service.blur.Actions.CCE_GET_LEGAL_TEXT";
    String CCE_GET_LEGAL_TEXT_RESPONSE = "com.motorola.blur.service.blur.Actions.CCE_GET_LEGAL_TEXT_RESPONSE";
    String CCE_PROVISION_DEVICE = "com.motorola.blur.service.blur.Actions.CCE_PROVISION_DEVICE";
    String CCE_PROVISION_DEVICE_RESPONSE = "com.motorola.blur.service.blur.Actions.CCE_PROVISION_DEVICE_RESPONSE";
    String CCE_UPDATE_DB = "com.motorola.blur.service.blur.Actions.CCE_UPDATE_DB";
    String CCE_BROADCAST_DB = "com.motorola.blur.service.blur.Actions.CCE_BROADCAST_DB";
}
