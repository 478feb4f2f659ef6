/*
 * Logs the activity out when the user model is null or its accountLocked equals "TRUE" in any
 * letter case. Otherwise it loads the contents hall for the activity's ciIdx.
 */
package com.dalnoro.apps.page

import com.dalnoro.apps.data.model.AuthUserModel

internal class AccountLockCheck(val activity: ConcertDetailPageActivityByLogged) : Function1<AuthUserModel?, Unit> {

    override operator fun invoke(model: AuthUserModel?) {
        model?.let {
            if(!model.accountLocked.equals("TRUE", ignoreCase = true)) {
                activity.getContentsHall(activity.ciIdx)
            }
            else activity.logout()
        } ?: run {
            activity.logout()
        }

    }
}
