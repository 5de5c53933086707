/*
 * Feeds the profile pager exactly one page: getCount returns 1, so getItem is only asked for
 * position 0 and builds a new UserProfileAccount fragment, titled with a fixed string.
 */
package com.fendetra.modacruzv3.pages.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fendetra.modacruzv3.pages.profile.userprofile.UserProfileAccount

class ProfilePageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return UserProfileAccount.NewInstance()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return "HESABIM"
    }

    override fun getCount(): Int {
        return 1
    }
}
