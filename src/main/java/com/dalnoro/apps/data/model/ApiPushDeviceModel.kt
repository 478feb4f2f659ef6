/*
 * Carries one device's push-notification registration: its token, optional user, language, and
 * on/off switches for notifications and night-time notifications.
 */
package com.dalnoro.apps.data.model

data class ApiPushDeviceModel(
    var deviceToken : String,
    var userUuid: String?,
    var lang : String,
    var enabled : Boolean,
    var nightEnabled : Boolean
) {
    /**
     * Declared in the body, so it is always "aos" at creation and is left out of equals, hashCode,
     * toString and copy.
     */
    var osType : String = "aos"
}
