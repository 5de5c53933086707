/*
 * Takes the stored sign-in state through one sequence: a user name login, a Facebook login on top
 * of it, saving the token payload, then logout. Each step is read back through PrefUtil using keys
 * taken from string resources. The order of calls matters because later assertions see the earlier
 * writes.
 */
package com.fendetra.modacruzv3.core.utils

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApp::class)
class PrefUtilLoginTest {

    /**
     * Preference keys are string resources resolved through CoreApp.context. This is why the test
     * runs with CoreApp as its application.
     */
    private fun key(id: Int) = CoreApp.context.getString(id)

    @Test
    fun loginDataIsSavedAndClearedOnLogout() {
        PrefUtil.setLoginData("ayse_k", "sifre12")
        // setLoginData stores the name and password, turns the default auto login on and the
        // Facebook one off.
        assertEquals("ayse_k", PrefUtil.getString(key(R.string.username), ""))
        assertEquals("sifre12", PrefUtil.getString(key(R.string.userPassword), ""))
        assertTrue(PrefUtil.getBoolean(key(R.string.autoDefaultLogin), false))
        assertFalse(PrefUtil.getBoolean(key(R.string.autoLoginFacebook), true))

        // A Facebook sign-in turns the saved user name login off.
        PrefUtil.setFacebookLoginData("fb-token", "fb-id")
        assertEquals("fb-id", PrefUtil.getString(key(R.string.facebookId), ""))
        assertFalse(PrefUtil.getBoolean(key(R.string.autoDefaultLogin), true))

        // The JSON field Sub is read back as userName, and AccountId as accountId.
        PrefUtil.saveLoginData("""{"Sub":"ayse_k","AccountId":42,"Jti":"j","FingerPrint":"f","Iat":1,"Exp":2}""")
        val payload = PrefUtil.getLoginData()!!
        assertEquals(42, payload.accountId)
        assertEquals("ayse_k", payload.userName)
        // A Gson round trip of the payload must keep accountId intact.
        assertEquals(payload.accountId, Gson().fromJson(Gson().toJson(payload), payload.javaClass).accountId)

        PrefUtil.putString("authenticateToken", "a.b.c")
        PrefUtil.setLogOutData()
        // Logout writes empty strings instead of removing the keys, so a read with a null default
        // still returns "".
        assertEquals("", PrefUtil.getString(key(R.string.username), null))
        assertEquals("", PrefUtil.getString(key(R.string.userPassword), null))
        assertEquals("", PrefUtil.getString("authenticateToken", null))
        assertFalse(PrefUtil.getBoolean(key(R.string.autoDefaultLogin), true))
        // After logout the saved payload is gone as well.
        assertNull(PrefUtil.getLoginData())
    }
}
