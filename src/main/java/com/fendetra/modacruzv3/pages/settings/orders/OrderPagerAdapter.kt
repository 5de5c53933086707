/*
 * Feeds the order pager two pages: position 0 creates the bought-orders fragment and any other
 * position the sold-orders fragment. getCount caps the pager at two, and getPageTitle gives the
 * matching labels the activity's tab strip shows.
 */
package com.fendetra.modacruzv3.pages.settings.orders

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.BuyOrderDialogFragment
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.SellOrderDialogFragment

class OrderPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    // ID
    private var orderId: String? = null
    // adapter item kapasitesi
    private val NUM_ITEMS = 2
    // Aktif tab basligi
    private val ALINANLAR = "ALINANLAR"
    private val SATILANLAR = "SATILANLAR"

    // hangi fragmente yonlendirme yapacagini belirtiyoruz
    override fun getItem(position: Int): Fragment {

        return when (position) {
            0 -> BuyOrderDialogFragment.NewInstance()
            else -> {
                SellOrderDialogFragment.NewInstance()
            }
        }
    }

    override fun getCount(): Int = NUM_ITEMS

    override fun getPageTitle(position: Int) = when (position) {
        0 -> ALINANLAR
        // Any position past 1 has no title and returns null, but the count of two keeps such
        // positions from being asked for.
        1 -> SATILANLAR
        else -> null
    }
}
