package com.dalnoro.apps.page

import com.dalnoro.apps.data.model.AuthUserModel

/**
 * Handles the auth user result: a null model or a locked account logs out; otherwise the hall
 * contents for ciIdx are loaded.
 */
internal class AccountLockCheck : Function1<AuthUserModel?, Unit> {
    val activity : ConcertDetailPageActivityByLogged

    constructor(activity : ConcertDetailPageActivityByLogged) {
        this.activity = activity
    }

    override operator fun invoke(model: AuthUserModel?) {
        model?.let {
            // Case-insensitive, so "true" and "True" also count as locked; any other value,
            // including empty, counts as unlocked.
            if(!model.accountLocked.equals("TRUE", ignoreCase = true)) {
                this.activity.getContentsHall(this.activity.ciIdx)
            }
            else this.activity.logout()
        } ?: run {
            this.activity.logout()
        }

    }
}
