package com.fendetra.modacruzv3.pages

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.apistub.ApiStub
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.messaging.MessagingFragment
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.NewMessageActivity
import com.fendetra.modacruzv3.pages.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Messaging (issue "messaging"), signed in as ayse: the messaging tab and a conversation. */
@RunWith(RobolectricTestRunner::class)
class MessagingJobsTest {
    private lateinit var stub: ApiStub

    @Before
    fun start() {
        stub = ApiStub.startForApp()
        PrefUtil.setLogOutData()
        CoreApp.saveLoginData(null)
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun settle(ms: Long = 2000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Signs in as ayse through the splash and opens the home screen that it starts. */
    private fun homeAsAyse(): HomeActivity {
        PrefUtil.setLoginData("ayse", "Ayse1234")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        val end = System.currentTimeMillis() + 8000
        while (next?.component == null && System.currentTimeMillis() < end) {
            settle(50)
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
    }

    private fun guidOf(userName: String): String {
        val store = stub.store
        val byName = store.javaClass.getDeclaredMethod("userByName", String::class.java).apply { isAccessible = true }
        val user = byName.invoke(store, userName)
        return user.javaClass.getDeclaredField("guid").apply { isAccessible = true }.get(user) as String
    }

    @Test
    fun theMessagingTabShowsItsTabsAndTheChatList() {
        val home = homeAsAyse()

        home.openMessagingFragment()
        settle()

        val page = home.supportFragmentManager.findFragmentByTag("MessagingFragment") as MessagingFragment
        val pager = page.requireView().findViewById<ViewPager>(R.id.vpMessaging)
        assertEquals(5, pager.adapter!!.count)
        pager.currentItem = 1
        settle()
        assertNotNull(PrefUtil.getString(RuntimeEnvironment.getApplication().getString(R.string.initializeChatToken), "").takeIf { it!!.isNotEmpty() })
    }

    @Test
    fun aTextMessageSentShowsInTheConversation() {
        val home = homeAsAyse()
        home.openMessagingFragment()
        settle()
        NewMessageActivity.receiverDisplayName = "mehmet"
        val intent = Intent(home, NewMessageActivity::class.java).putExtra("guidNewMessageIntent", guidOf("mehmet"))
        val chat = Robolectric.buildActivity(NewMessageActivity::class.java, intent).setup().get()
        settle()

        chat.findViewById<EditText>(R.id.etMessage).setText("Merhaba, ceket hâlâ satılık mı?")
        chat.findViewById<android.view.View>(R.id.ivSendMessage).performClick()
        settle()

        assertEquals(1, chat.findViewById<RecyclerView>(R.id.rvNewMessage).adapter!!.itemCount)
        assertEquals("", chat.findViewById<EditText>(R.id.etMessage).text.toString())
    }
}
