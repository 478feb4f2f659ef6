/*
 * Mutable holder for one asset's playback URIs, DRM flags, playing state and token.
 */
package com.dalnoro.apps

import android.net.Uri

class PlayAsset {
    var multiUri : Uri? = null
    var singleUri : Uri? = null
    var multiIsPlaying = false
    var single4kDrm = false
    var singleHdDrm = false
    var singleToken : String? = null
}
