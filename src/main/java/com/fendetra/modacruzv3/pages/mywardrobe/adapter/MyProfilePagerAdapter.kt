/*
 * Keeps an ordered list of fragments, with a parallel list of titles, for a
 * FragmentStatePagerAdapter; a fragment's index in the list is its page position. Pages are
 * appended through addFragment, which skips null fragments so both lists stay the same length.
 */
package com.fendetra.modacruzv3.pages.mywardrobe.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MyProfilePagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {

    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    //to refresh page
    override fun getItemPosition(item: Any): Int {
        val fragment = item as Fragment
        val posn = mFragmentList.indexOf(fragment)
        // Fragments no longer in the list report POSITION_NONE, so the pager drops their pages
        // when notifyDataSetChanged runs.
        return if (posn < 0) POSITION_NONE else posn
    }

    fun addFragment(fragment: Fragment?, title: String) {
        if (fragment == null) {
            return
        }
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    fun addFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        addFragment(fragment, "")
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }
}
