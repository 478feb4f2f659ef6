package com.dalnoro.apps.data

/**
 * Data class representing device information and settings for push notification API calls.
 * 
 */
data class ApiPushDeviceModel(
    var deviceToken: String, // Device token for push notifications
    var userUuid: String?,   // User's UUID
    var lang: String,        // User's language preference
    var enabled: Boolean,    // General push notification enable/disable setting
    var nightEnabled: Boolean // Night mode push notification setting
){
    /**
     * Not a constructor parameter, so it is left out of equals, hashCode, toString and copy, and
     * starts as "aos" on every instance.
     */
    var osType = "aos" // Operating system type
}
