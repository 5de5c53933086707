/*
 * When an instance ID lookup succeeds, saves the token in preferences under the key firebaseToken.
 */
package com.fendetra.modacruzv3.pages.splash

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.InstanceIdResult
import com.fendetra.modacruzv3.core.utils.PrefUtil

internal object FirebaseTokenListener : OnSuccessListener<InstanceIdResult> {

    override fun onSuccess(result: InstanceIdResult) {

        PrefUtil.putString("firebaseToken", result.token)
    }
}
