/*
 * Robolectric tests that run with CoreApp as the application, so its start-up has already run
 * before each test body. The first test checks what start-up leaves behind. The second pushes
 * Obsalio in-app messages through its Firebase messaging service and checks how long a shown
 * message stays. The third spreads login state over the static user, the preferences and
 * GetSocial, then checks that userLogout clears each of them. idle drains the main looper after
 * every step whose work is posted.
 */
package com.fendetra.modacruzv3.core.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.fendetra.modacruzv3.R;
import com.fendetra.modacruzv3.core.model.UserPayload;
import com.fendetra.modacruzv3.core.networking.synk.Synk;
import com.fendetra.modacruzv3.core.utils.PrefUtil;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.obsalio.ObsalioFirebaseService;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.communities.Identity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApp.class)
public class CoreAppTest {

    /**
     * Runs the tasks due on the main looper, so work that the code under test posted is done
     * before the next view lookup or assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onCreateRunsEveryInitialiser() {
        Application app = RuntimeEnvironment.getApplication();

        assertSame(app, CoreApp.Companion.getContext());
        assertSame(app, CoreApp.Companion.getCoreComponent().context());
        assertTrue(Synk.INSTANCE.isInitialized());
        // Obsalio was connected: its push registration waits as a job.
        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        // Exactly one pending job is expected, so any further job scheduled during start-up fails
        // this count.
        assertEquals(1, jobs.size());
        assertEquals("com.obsalio.ObsalioGcmRegistrationJobService", jobs.get(0).getService().getClassName());
        assertEquals("fonts/Proxima_Nova_Sbold.ttf", CalligraphyConfig.get().getFontPath());
        assertTrue(AppCompatDelegate.isCompatVectorFromResourcesEnabled());
    }

    /** Obsalio's in-app message push (type 10) with the title given and, unless null, its seconds to stay. */
    private static void inAppMessage(String title, Integer ttl) {
        // The JSON is joined by hand with no escaping, so a title must not hold quotes; a null ttl
        // leaves the field out instead of sending it as null.
        String inApp = "{\"title\":\"" + title + "\",\"text\":\"Yeni ürünler\"" + (ttl == null ? "" : ",\"ttl\":" + ttl) + "}";
        // The push id is built from the title, so each message gets its own, for example "p-İlk"
        // for the first one below.
        Robolectric.buildService(ObsalioFirebaseService.class).get().onMessageReceived(
                new RemoteMessage.Builder("obsalio").addData("_nm", "{\"pid\":\"p-" + title + "\",\"pt\":10,\"inapp\":" + inApp + "}").build());
        idle();
    }

    /**
     * The first message gets a ttl of 1 and is closed by hand. The sleep of 1.5 s goes past that
     * second, so the final check shows that the first message's timer does not take away the later
     * message, which has no ttl of its own.
     */
    @Test
    public void anInAppMessageStaysUntilItIsClosedOrItsOwnTimeEnds() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        ArrayList<View> found = new ArrayList<>();

        // The first message, to stay a second, is closed; a second one, with no time set, comes.
        inAppMessage("İlk", 1);
        content.findViewsWithText(found, "Kapat", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
        inAppMessage("İkinci", null);

        Thread.sleep(1500);
        idle();
        found.clear();
        content.findViewsWithText(found, "İkinci", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void userLogoutClearsTheLogin() {
        Application app = RuntimeEnvironment.getApplication();
        String payload = "{\"Sub\":\"ayse\",\"AccountId\":7}";
        // Login state goes into each place that userLogout should clear. The splash flag starts
        // false so that its reset to true can be seen.
        CoreApp.Companion.saveLoginData(new Gson().fromJson(payload, UserPayload.class));
        PrefUtil.INSTANCE.saveLoginData(payload);
        PrefUtil.INSTANCE.setLoginData("ayse", "gizli");
        PrefUtil.INSTANCE.putBoolean("is_phone_validated", true);
        CoreApp.Companion.setFromSplash(false);
        // The identity is added once GetSocial has initialised, which leaves the current user
        // non-anonymous after idle; the success, conflict and error callbacks do nothing.
        GetSocial.addOnInitializeListener(() -> GetSocial.getCurrentUser().addIdentity(
                Identity.custom("fendetra_auth_system", "uid-7", "uid-7"), () -> { }, conflict -> { }, error -> { }));
        idle();
        String socialUserId = GetSocial.getCurrentUser().getId();
        assertFalse(GetSocial.getCurrentUser().isAnonymous());

        CoreApp.Companion.userLogout();
        idle();

        assertFalse(CoreApp.isLoggedUser());
        assertNull(CoreApp.getUser_());
        // The cleared values are read with defaults of null and true, so these checks pass only if
        // the values are stored as empty strings and false, not merely removed.
        assertEquals("", PrefUtil.INSTANCE.getString("userpayload", null));
        assertEquals("", PrefUtil.INSTANCE.getString(app.getString(R.string.userPassword), null));
        assertFalse(PrefUtil.INSTANCE.getBoolean(app.getString(R.string.autoDefaultLogin), true));
        assertFalse(PrefUtil.INSTANCE.getBoolean("is_phone_validated", true));
        assertTrue(CoreApp.Companion.isFromSplash());
        // The GetSocial user is reset to a new anonymous one.
        assertTrue(GetSocial.getCurrentUser().isAnonymous());
        assertNotEquals(socialUserId, GetSocial.getCurrentUser().getId());
    }
}
