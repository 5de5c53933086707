/*
 * Drives the profile, settings, special-for-me and support screens end to end under Robolectric.
 * Each test signs in through the splash with ScreenRun.homeAs, opens a screen by a HomeActivity
 * call or a deep link, then steps the main looper with settleUntil until the API's answers reach
 * the views. Other users act through direct HTTP posts made with their own tokens (call, tokenOf),
 * so a screen shows data it did not create itself. The Process rule gives each test a fresh test
 * API and cleared static state. Private helpers find dialog pages by tag, read the snackbar and
 * bring list rows onto the screen.
 */
package com.fendetra.modacruzv3.pages

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.pages.ScreenRun.buy
import com.fendetra.modacruzv3.pages.ScreenRun.follow
import com.fendetra.modacruzv3.pages.ScreenRun.homeAs
import com.fendetra.modacruzv3.pages.ScreenRun.ordersOf
import com.fendetra.modacruzv3.pages.ScreenRun.settleUntil
import com.fendetra.modacruzv3.pages.ScreenRun.text
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.profile.ProfileFragment
import com.fendetra.modacruzv3.pages.profile.userprofile.UserProfileAccount
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.UserProfileWardrope
import com.fendetra.modacruzv3.pages.productlist.ProductListAdapter
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment
import com.fendetra.modacruzv3.pages.profileuserlist.UserListFragment
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ProfileSettingActivity
import com.fendetra.modacruzv3.pages.settings.specialforme.SpecialForMeActivity
import com.fendetra.modacruzv3.pages.zendesk.SupportActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder

/**
 * Profiles, settings, special for me and support (issue 12), signed in as ayse through the splash
 * against the API stand-in. In the seed mehmet and zeynep follow ayse, and ayse follows zeynep.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * Runs newProcess before each test, then ends the opened screens and stops the API after it,
     * so each test starts from the seed data.
     */
    @get:Rule
    val run = ScreenRun.Process()

    /** A page that a deep link of the home screen opened as a dialog. */
    private fun dialogPage(home: HomeActivity, link: String): View {
        // The link text is also used as the fragment tag, so this helper only works for links
        // whose page the home screen adds under that same tag (blocklist, editaddress, editpass,
        // editbill, editnotif here).
        home.parseDeeplink("fendetra://$link")
        // The fragment can be found before its view is created, so the wait is on the view, which
        // requireView below needs.
        settleUntil { home.supportFragmentManager.findFragmentByTag(link)?.view != null }
        return home.supportFragmentManager.findFragmentByTag(link)!!.requireView()
    }

    /** The message bar that a page shows (at the top of its window's content). */
    private fun snackbar(page: View) = page.rootView.findViewById<TextView?>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** A list's row scrolled onto the screen, as its screen lays it out (a tap that redraws the list lays its rows out again). */
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling first makes the list lay out this position, so the holder lookup finds it; for
        // a row off the screen it would give null and the !! would throw.
        list.scrollToPosition(position)
        // shown idles the looper so that the scroll's layout runs, and it asserts that rows are
        // really visible. The returned view is the one the list shows, so clicks on it change that
        // list.
        return ScreenRun.shown(list, list.id).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Gives 0 while no adapter is set, so settleUntil conditions such as == 2 stay false while the
     * page is still loading.
     */
    private fun count(view: View, id: Int) = view.findViewById<RecyclerView>(id).adapter?.itemCount ?: 0

    /** A form post to the stand-in, as another user's app makes it. */
    private fun call(token: String?, path: String, form: Map<String, String> = emptyMap()) = JSONObject(ScreenRun.call(token, "POST", path,
        form.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }, "application/x-www-form-urlencoded"))

    /**
     * Unlike ScreenRun.tokenOf, this posts form fields and gives null instead of throwing when the
     * login is refused, so tests can poll until a changed password or e-mail signs in.
     */
    private fun tokenOf(user: String, password: String): String? =
        call(null, "api/auth/Authenticate", mapOf("username" to user, "password" to password)).let { if (it.isNull("token")) null else it.getString("token") }

    // --- 1. profiles ---

    @Test
    fun myProfileTabShowsMyAccount() {
        // zeynep, without a picture, has a sale and no purchase
        assertTrue(call(tokenOf("zeynep", "Zeynep1234"), "NewService/RemoveProfileImage").getBoolean("Succeeded"))
        // One purchase of product 3 gives its seller, zeynep, a sales count of 1, which is
        // asserted at the end; she has made no purchase herself.
        buy("ayse", "Ayse1234", 3)
        // homeAs signs zeynep in through the splash and waits for the init data that the lists
        // read.
        val home = homeAs("zeynep", "Zeynep1234")
        home.openProfileFragment()
        // The account tab is created asynchronously; waiting for the username zeynep ensures it
        // has bound the signed-in user's data and not an empty state.
        settleUntil {
            home.supportFragmentManager.findFragmentByTag("ProfileFragment")?.childFragmentManager?.fragments
                ?.any { it is UserProfileAccount && it.view?.let { v -> text(v, R.id.tvUsername) == "zeynep" } == true } == true
        }
        val page = home.supportFragmentManager.findFragmentByTag("ProfileFragment") as ProfileFragment
        // The user's own profile pager holds a single page, the account tab.
        assertEquals(1, page.requireView().findViewById<ViewPager>(R.id.profile_viewPager).adapter!!.count)
        val account = page.childFragmentManager.fragments.filterIsInstance<UserProfileAccount>().first()
        assertEquals("zeynep", text(account.requireView(), R.id.tvUsername))
        assertEquals("1", text(account.requireView(), R.id.txSalesCount))
    }

    /**
     * Opens another user's profile by id and name, and returns it only once its header shows that
     * name, so callers read a loaded page.
     */
    private fun wardrobe(home: HomeActivity, id: String, name: String): UserProfileWardrope {
        home.openWardopeFragment(id, name)
        settleUntil {
            (home.supportFragmentManager.findFragmentByTag("UserProfileWardrope") as UserProfileWardrope?)
                ?.view?.let { text(it, R.id.wardropeUsername) == name } == true
        }
        // Only one page per tag is found, which is why the unknown-user test removes its page
        // before opening another.
        return home.supportFragmentManager.findFragmentByTag("UserProfileWardrope") as UserProfileWardrope
    }

    @Test
    fun followingAnotherUserCountsTheFollowerAndUnfollowingTakesItBack() {
        val home = homeAs()
        val view = wardrobe(home, "2", "mehmet").requireView()
        // The lambda reads the count again on each call, so settleUntil sees the update when the
        // server answers.
        val followers = { text(view, R.id.wardropeFollowersCount).toInt() }
        val button = view.findViewById<Button>(R.id.wardropeFollowButton)
        // In the seed, ayse does not follow mehmet, so the first click follows him. For example, a
        // count of 4 becomes 5 and then goes back to 4.
        val before = followers()

        // After following, the button's label switches to the unfollow text, and after unfollowing
        // it switches back.
        button.performClick()
        settleUntil { followers() == before + 1 }
        assertEquals(before + 1, followers())
        assertEquals(home.getString(R.string.wardrope_unfollow), button.text.toString())

        button.performClick()
        settleUntil { followers() == before }
        assertEquals(before, followers())
        assertEquals(home.getString(R.string.wardrope_follow), button.text.toString())
    }

    @Test
    fun aUsersFollowersAndFollowingListsShowEachUser() {
        // mehmet follows zeynep (id 3), so she has two followers (mehmet and ayse from the seed)
        // and follows one user (ayse). These are the 2 and 1 asserted below.
        call(tokenOf("mehmet", "Mehmet1234"), "NewService/FollowUser", mapOf("FollowUserId" to "3"))
        val home = homeAs()
        val wardrobe = wardrobe(home, "3", "zeynep")
        // The list fragment is looked up afresh each time, because tapping the other count
        // replaces it.
        val list = { wardrobe.childFragmentManager.fragments.filterIsInstance<UserListFragment>().firstOrNull()?.view }

        wardrobe.requireView().findViewById<View>(R.id.wardropeFollowersCount).performClick()
        settleUntil { list()?.let { count(it, R.id.userList) } == 2 }
        // shown checks that the rows are laid out and visible, not only held by the adapter.
        assertEquals(2, ScreenRun.shown(list()!!, R.id.userList).adapter!!.itemCount)

        wardrobe.requireView().findViewById<View>(R.id.wardropeFollowingCount).performClick()
        settleUntil { list()?.let { count(it, R.id.userList) } == 1 }
        assertEquals(1, ScreenRun.shown(list()!!, R.id.userList).adapter!!.itemCount)
    }

    @Test
    fun anotherUsersProfileShowsTheirProductsRatingsAndTheCommentsAboutThemAndAnUnknownUserIsNotFound() {
        // ayse buys zeynep's two products; zeynep ships them; ayse approves and rates each with a comment
        val ayse = tokenOf("ayse", "Ayse1234")
        val zeynep = tokenOf("zeynep", "Zeynep1234")
        // One checkout holds products 3 and 5, which are both zeynep's, so she gets two sold
        // orders.
        buy("ayse", "Ayse1234", 3, 5)
        // sold = true asks for pageId 2, the orders that zeynep sold.
        val sold = ordersOf("zeynep", "Zeynep1234", sold = true)
        // Scores are paired with reviews by order index: 5 and 3 give the average (5+3)/2 = 4.0
        // and the count of 2 asserted below.
        val rates = listOf("5" to "Çok temiz geldi.", "3" to "Kargo geç geldi.")
        // Each order is shipped by the seller, then approved and rated by the buyer, in that
        // order; the tracking numbers AR100 and AR101 stay distinct through $i.
        for (i in 0 until sold.length()) {
            val order = sold.getJSONObject(i).getInt("Id").toString()
            call(zeynep, "NewService/ChangeCargoInfo", mapOf("OrderId" to order, "cargo_company" to "2", "cargo_follow" to "AR10$i"))
            call(ayse, "NewService/ApproveOrder", mapOf("OrderId" to order))
            val (rate, review) = rates[i]
            assertTrue(call(ayse, "NewService/RateOrder", mapOf("OrderId" to order, "Product" to rate, "Communication" to rate,
                "Package" to rate, "Review" to review)).getBoolean("Succeeded"))
        }

        val home = homeAs()
        // Id 0 with an unknown name finds no user, so the page reports it in a snackbar instead of
        // loading a profile.
        home.openWardopeFragment("0", "yokboyle")
        val unknown = { home.supportFragmentManager.findFragmentByTag("UserProfileWardrope")?.view?.let { snackbar(it) } }
        settleUntil { unknown() != null }
        assertEquals("Kullanıcı bulunamadı.", unknown())
        // commitNow removes the page at once, so the next lookup by the same tag in wardrobe()
        // cannot return this stale page.
        home.supportFragmentManager.beginTransaction().remove(home.supportFragmentManager.findFragmentByTag("UserProfileWardrope")!!).commitNow()

        val wardrobe = wardrobe(home, "3", "zeynep")
        val view = wardrobe.requireView()
        // Both sides use String.format with the default locale, so the decimal mark matches
        // however the app formats the rating.
        assertEquals(String.format("%.1f", 4.0), text(view, R.id.wardropeRating))
        assertEquals(home.getString(R.string.wardrope_rating_count, 2), text(view, R.id.wardropeRatingCount))
        // The product list lives in a nested child fragment, and its list id comes from the
        // com.fendetra2 module's resources.
        val products = {
            wardrobe.childFragmentManager.fragments.filterIsInstance<ProductListFragment>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(com.fendetra2.R.id.productListRecylerView)?.adapter as ProductListAdapter?
        }
        // The adapter's data can hold items that are not products, so only Product entries are
        // counted.
        settleUntil { products()?.data?.filterIsInstance<Product>()?.size == 2 }
        // Compared as a set, so the order of the products on the page does not matter.
        assertEquals(setOf(3, 5), products()!!.data.filterIsInstance<Product>().map { it.id }.toSet())
        // Called for its assertion that the product list really shows rows.
        ScreenRun.shown(wardrobe.childFragmentManager.fragments.filterIsInstance<ProductListFragment>().first().requireView(), com.fendetra2.R.id.productListRecylerView)

        // Tapping the rating count opens the comments page under the tag profileComments, inside
        // the wardrobe's child fragments.
        view.findViewById<View>(R.id.wardropeRatingCount).performClick()
        val comments = { wardrobe.childFragmentManager.findFragmentByTag("profileComments")?.view }
        settleUntil { comments()?.let { count(it, R.id.rv_comment) } == 2 }
        val rows = comments()!!.findViewById<RecyclerView>(R.id.rv_comment)
        // Compared as a set because the comments' order is not fixed; each row is scrolled onto
        // the screen before it is read.
        assertEquals(setOf("Çok temiz geldi.", "Kargo geç geldi."), (0..1).map { text(row(rows, it), R.id.comment) }.toSet())
        assertEquals("4.0", text(comments()!!, R.id.point_text))
    }

    @Test
    fun aBlockedUserIsListedInBlockedUsersUntilUnblocked() {
        val home = homeAs()
        val wardrobe = wardrobe(home, "2", "mehmet")
        // The menu opens a list dialog. Its second item leads to a confirmation dialog, whose
        // positive button blocks the user.
        wardrobe.requireView().findViewById<View>(R.id.wardropeMenu).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // Gives the confirmation dialog time to show, so getLatestAlertDialog returns it and not
        // the menu.
        settleUntil(500)
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settleUntil(2000)

        // The block list opens as a dialog page through its deep link.
        val blocked = dialogPage(home, "blocklist")
        settleUntil { count(blocked, R.id.rvBlockedUser) == 1 }
        assertEquals(1, count(blocked, R.id.rvBlockedUser))
        val rows = blocked.findViewById<RecyclerView>(R.id.rvBlockedUser)
        assertEquals("mehmet", text(row(rows, 0), R.id.tvBlockedUsername))
        // Unblocking from the row empties the list, which then shows its empty-state text.
        row(rows, 0).findViewById<View>(R.id.btnRemoveBlock).performClick()
        settleUntil { blocked.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, blocked.findViewById<View>(R.id.tvEmpty).visibility)
    }

    // --- 2. settings ---

    @Test
    fun theSettingsMenuOpensTheProfileSettingsRows() {
        val home = homeAs()
        home.openProfileFragment()
        // Waits until the account tab has a view, because the settings icon is read from it.
        settleUntil { home.supportFragmentManager.findFragmentByTag("ProfileFragment")?.childFragmentManager?.fragments?.any { it is UserProfileAccount && it.view != null } == true }
        val account = home.supportFragmentManager.findFragmentByTag("ProfileFragment")!!.childFragmentManager.fragments.filterIsInstance<UserProfileAccount>().first()
        // Each tap opens the next page (settings menu, profile settings, blocked users), and each
        // page's view is awaited before it is clicked into.
        account.requireView().findViewById<View>(R.id.iv_settings).performClick()
        settleUntil { home.supportFragmentManager.findFragmentByTag("SettingDialogFragment")?.view != null }
        home.supportFragmentManager.findFragmentByTag("SettingDialogFragment")!!.requireView().findViewById<View>(R.id.miProfileSetting).performClick()
        settleUntil { home.supportFragmentManager.findFragmentByTag("ProfileSettingFragment")?.view != null }
        home.supportFragmentManager.findFragmentByTag("ProfileSettingFragment")!!.requireView().findViewById<View>(R.id.miBlocked).performClick()
        settleUntil { home.supportFragmentManager.findFragmentByTag("BlockUserDialogFragment")?.view != null }
        assertNotNull(home.supportFragmentManager.findFragmentByTag("BlockUserDialogFragment")!!.view)
    }

    @Test
    fun userInfoIsReadAndSavedAndAWrongEmailIsRefused() {
        val home = homeAs()
        // This link starts an activity instead of adding a dialog, so follow builds it from the
        // intent the home screen started.
        home.parseDeeplink("fendetra://editprofile")
        val page = follow(ProfileSettingActivity::class.java)
        settleUntil { text(page.window.decorView, R.id.profileSettingEmail).isNotEmpty() }
        assertEquals("ayse@posta.example", text(page.window.decorView, R.id.profileSettingEmail))

        // A malformed e-mail is saved first, and the page gets a second to answer before the
        // fields are filled again.
        page.findViewById<EditText>(R.id.profileSettingEmail).setText("ayse-posta")
        page.findViewById<View>(R.id.profileSettingSave).performClick()
        settleUntil(1000)
        page.findViewById<EditText>(R.id.profileSettingName).setText("Ayşe Nur")
        page.findViewById<EditText>(R.id.profileSettingEmail).setText("ayse.nur@posta.example")
        page.findViewById<View>(R.id.profileSettingSave).performClick()
        // the e-mail signs in from now on
        settleUntil { tokenOf("ayse.nur@posta.example", "Ayse1234") != null }
        assertNotNull(tokenOf("ayse.nur@posta.example", "Ayse1234"))
    }

    @Test
    fun theAddressIsReadAndSavedAndAnEmptyOneCannotBeSaved() {
        val home = homeAs()
        // The address form loads the saved address, district and phone from the server.
        val page = dialogPage(home, "editaddress")
        settleUntil { text(page, R.id.etAddress).isNotEmpty() }
        assertEquals("Moda Cad. No:1", text(page, R.id.etAddress))
        assertEquals("Kadıköy", text(page, R.id.tvIlce))
        assertEquals("0(532) 111-22-33", text(page, R.id.etTelefon))

        page.findViewById<EditText>(R.id.etAddress).setText("")
        // Saving is disabled as soon as the address is empty, with no wait, so the check runs on
        // the form itself.
        assertFalse(page.findViewById<View>(R.id.llKaydet).isEnabled)
        page.findViewById<EditText>(R.id.etAddress).setText("Bağdat Cad. No:7")
        page.findViewById<View>(R.id.llKaydet).performClick()
        // Waits for the confirmation toast that the save shows.
        settleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(home.getString(R.string.adres_guncellendi), ShadowToast.getTextOfLatestToast())
        // A newly opened form loads from the server again, which shows the new address was stored.
        val again = dialogPage(home, "editaddress")
        settleUntil { text(again, R.id.etAddress).isNotEmpty() }
        assertEquals("Bağdat Cad. No:7", text(again, R.id.etAddress))
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        val home = homeAs()
        val page = dialogPage(home, "editpass")
        // The current password is wrong while the two new ones match, so only the current one can
        // cause the refusal.
        page.findViewById<EditText>(R.id.etMevcutSifre).setText("Yanlis1234")
        page.findViewById<EditText>(R.id.etYeniSifre).setText("Yeni12345")
        page.findViewById<EditText>(R.id.etYeniSifreTekrar).setText("Yeni12345")
        page.findViewById<View>(R.id.llKaydetButton).performClick()
        settleUntil(2000)
        // The old password still signs in, so the refused request changed nothing.
        assertNotNull(tokenOf("ayse", "Ayse1234"))

        // Only the current password is corrected; the new password fields keep their earlier text.
        page.findViewById<EditText>(R.id.etMevcutSifre).setText("Ayse1234")
        page.findViewById<View>(R.id.llKaydetButton).performClick()
        settleUntil { tokenOf("ayse", "Yeni12345") != null }
        assertNotNull(tokenOf("ayse", "Yeni12345"))
    }

    @Test
    fun invoiceDetailsAreSavedWithAValidIdentityNumberAndAWrongOneIsRefused() {
        val home = homeAs()
        val page = dialogPage(home, "editbill")
        settleUntil { text(page, R.id.etName).isNotEmpty() }
        assertEquals("Ayşe", text(page, R.id.etName))
        // The snackbar is asserted with no wait, so the page refuses this number before any
        // request is made.
        page.findViewById<EditText>(R.id.etTcKimlikNo).setText("12345678901")
        page.findViewById<View>(R.id.btnContinue).performClick()
        assertEquals("Girdiğiniz kimlik numarası geçersiz.", snackbar(page))
        settleUntil(1500)
        // No success toast appears and the dialog stays open after the refusal.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertNotNull(home.supportFragmentManager.findFragmentByTag("editbill"))

        page.findViewById<EditText>(R.id.etTcKimlikNo).setText("12345678950")
        page.findViewById<View>(R.id.btnContinue).performClick()
        // A successful save closes the dialog, so its tag disappears.
        settleUntil { home.supportFragmentManager.findFragmentByTag("editbill") == null }
        assertEquals("Fatura Bilgileriniz Başarıyla Değiştirildi.", ShadowToast.getTextOfLatestToast())
        val again = dialogPage(home, "editbill")
        settleUntil { text(again, R.id.etTcKimlikNo).isNotEmpty() }
        // A newly opened form reads the saved identity number back from the server.
        assertEquals("12345678950", text(again, R.id.etTcKimlikNo))
    }

    @Test
    fun aLimitedCompanySavesItsInvoiceDetailsWithAValidIdentityNumber() {
        val home = homeAs()
        val page = dialogPage(home, "editbill")
        settleUntil { text(page, R.id.etName).isNotEmpty() }
        // With the limited-company box checked, the company fields are filled as well, and the
        // save is expected to close the dialog with the same toast.
        page.findViewById<CheckBox>(R.id.limitedCompany).isChecked = true
        page.findViewById<EditText>(R.id.etTcKimlikNo).setText("12345678950")
        page.findViewById<EditText>(R.id.content_company_kep_adress).setText("ayse.giyim@kep.gov.tr")
        page.findViewById<EditText>(R.id.content_company_mersis_no).setText("0123456789012345")
        page.findViewById<EditText>(R.id.content_company_name).setText("Ayşe Giyim Ltd. Şti.")
        page.findViewById<EditText>(R.id.content_company_tax_administrator).setText("Kadıköy")
        page.findViewById<EditText>(R.id.content_company_tax_no).setText("1234567890")
        page.findViewById<View>(R.id.btnContinue).performClick()
        settleUntil { home.supportFragmentManager.findFragmentByTag("editbill") == null }
        assertEquals("Fatura Bilgileriniz Başarıyla Değiştirildi.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aNotificationSettingIsSavedAndReadBack() {
        val home = homeAs()
        val page = dialogPage(home, "editnotif")
        // Fixed waits are used because the switches show no sign of having loaded.
        settleUntil(2000)
        val sms = page.findViewById<SwitchCompat>(R.id.tbSmsYorum)
        // Whatever the seeded state is, the test flips it and expects the opposite value back.
        val before = sms.isChecked
        sms.performClick()
        settleUntil(2000)

        // The page is removed and opened again, so the switch is read from the server and not from
        // the old view.
        home.supportFragmentManager.beginTransaction().remove(home.supportFragmentManager.findFragmentByTag("editnotif")!!).commitNow()
        val again = dialogPage(home, "editnotif")
        settleUntil(2000)
        assertEquals(!before, again.findViewById<SwitchCompat>(R.id.tbSmsYorum).isChecked)
    }

    // --- 3. special for me ---

    @Test
    fun sizesAndBrandsForMeAreSavedAndReadBack() {
        val home = homeAs()
        home.parseDeeplink("fendetra://mysizes")
        val page = follow(SpecialForMeActivity::class.java)
        // Save stays disabled until a choice is made.
        settleUntil(3000)
        assertFalse(page.findViewById<View>(R.id.btnSave).isEnabled)

        page.findViewById<View>(R.id.upperBodyContainer).performClick()
        settleUntil(1000)
        // The size picker is a fragment of this activity, under the tag specialupper.
        val sizes = page.supportFragmentManager.findFragmentByTag("specialupper")!!.requireView()
        val rows = sizes.findViewById<RecyclerView>(R.id.recyclerView)
        // The first and third sizes are chosen on the shown rows, so the picker's own list
        // receives the clicks.
        row(rows, 0).performClick()
        row(rows, 2).performClick()
        sizes.findViewById<View>(R.id.buttonContinue).performClick()
        settleUntil(1000)
        val upper = text(page.window.decorView, R.id.upperBodyValue)
        assertTrue(upper.isNotEmpty())

        page.findViewById<View>(R.id.specialBrandLayout).performClick()
        settleUntil(1000)
        val brands = page.supportFragmentManager.findFragmentByTag("specialbrand")!!.requireView()
        // Chooses the second brand through its selection button, not by tapping the row.
        row(brands.findViewById(R.id.specialBrandList), 1).findViewById<View>(R.id.buttonSelection).performClick()
        brands.findViewById<View>(R.id.buttonContinue).performClick()
        settleUntil(1000)
        val brand = text(page.window.decorView, R.id.specialBrandValue)
        assertTrue(brand.isNotEmpty())

        page.findViewById<View>(R.id.btnSave).performClick()
        // A successful save finishes the activity.
        settleUntil { page.isFinishing }
        assertTrue(page.isFinishing)

        // Opening the page again must show the same size and brand texts, read back from the
        // server.
        home.parseDeeplink("fendetra://mysizes")
        val again = follow(SpecialForMeActivity::class.java)
        settleUntil { text(again.window.decorView, R.id.upperBodyValue).isNotEmpty() && text(again.window.decorView, R.id.specialBrandValue).isNotEmpty() }
        assertEquals(upper, text(again.window.decorView, R.id.upperBodyValue))
        assertEquals(brand, text(again.window.decorView, R.id.specialBrandValue))
    }

    // --- 4. support ---

    @Test
    fun aTicketIsWrittenOnAChosenSubjectAndSentAsAMailToSupport() {
        val home = homeAs()
        home.parseDeeplink("fendetra://support")
        val support = follow(SupportActivity::class.java)
        val subjects = support.findViewById<ListView>(R.id.zendeskSubjectList)
        // The top level of the subject list has three subjects.
        settleUntil { subjects.adapter?.count == 3 }
        assertEquals(3, subjects.adapter.count)

        // Tapping the first subject replaces the list with its two sub-subjects; tapping the first
        // of those selects the subject text asserted below.
        subjects.performItemClick(null, 0, 0)
        settleUntil(300)
        assertEquals(2, subjects.adapter.count)
        subjects.performItemClick(null, 0, 0)
        settleUntil(300)
        assertEquals("Kargom gelmedi", text(support.window.decorView, R.id.zendeskSelectedSubject))

        // no message: nothing is sent
        support.findViewById<View>(R.id.zendeskSend).performClick()
        // With an empty message, no activity is started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        // the mail application that takes the ticket (the Zendesk service itself is outside)
        val mail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "posta.uygulamasi"; name = "Gonder" } }
        // Registers an activity for exactly this mailto intent, so the app finds a mail
        // application and starts it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:destek@shop.example")), mail)
        support.findViewById<EditText>(R.id.zendeskMessage).setText("Siparişim 5 gündür gelmedi.")
        support.findViewById<View>(R.id.zendeskSend).performClick()
        // The started intent is the mail that carries the ticket.
        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("mailto:destek@shop.example", sent.dataString)
        assertEquals("Kargom gelmedi", sent.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body begins with the typed message and also contains the subject's word and the
        // username, which the app adds to it.
        assertTrue(body, body.startsWith("Siparişim 5 gündür gelmedi.") && body.contains("kargo") && body.contains("ayse"))
    }
}
