/*
 * Supplies the five tabs of the messaging pager: getCount fixes five pages, getItem builds a new
 * fragment for positions 0 to 4, and getPageTitle returns the label for the same position, so all
 * three must keep one position order.
 */
package com.fendetra.modacruzv3.pages.messaging.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.fendetra.modacruzv3.pages.messaging.activity.ActivityFragment
import com.fendetra.modacruzv3.pages.messaging.bid.BidsFragment
import com.fendetra.modacruzv3.pages.messaging.chats.ChatFragment
import com.fendetra.modacruzv3.pages.messaging.comments.CommentsFragment
import com.fendetra.modacruzv3.pages.messaging.orders.OrdersFragment

class MessagingPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    var fragment: Fragment? = null
    /**
     * Holds the OrdersFragment most recently built for position 3 so other code can reach it, and
     * stays null until that page is created.
     */
    var ordersFragment: OrdersFragment? = null
    override fun getItem(position: Int): Fragment {
        // Cleared first so a position outside 0 to 4 leaves it null and the !! below throws,
        // instead of returning the fragment from an earlier call.
        fragment = null
        if (position == 0) {
            fragment = ActivityFragment.newInstance()
        } else if (position == 1) {
            fragment = ChatFragment.newInstance()
        } else if (position == 2) {
            fragment = BidsFragment.newInstance()
        } else if (position == 3) {
            fragment = OrdersFragment.newInstance()
            ordersFragment = fragment as OrdersFragment
        } else if (position == 4) {
            fragment = CommentsFragment.newInstance()
        }
        return fragment!!
    }

    override fun getPageTitle(position: Int): CharSequence? {
        var title: String? = null
        if (position == 0) {
            title = "Aktivite"
        } else if (position == 1) {
            title = "Mesaj"
        } else if (position == 2) {
            title = "Teklif"
        } else if (position == 3) {
            title = "Sipariş"
        } else if (position == 4) {
            title = "Yorum"
        }
        return title
    }

    override fun getCount(): Int {
        return 5
    }
}
