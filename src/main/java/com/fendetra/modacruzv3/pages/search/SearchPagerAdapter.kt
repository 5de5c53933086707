/*
 * Supplies the pager's pages from two parallel lists, one of fragments and one of titles, filled
 * in the order addFragment is called. The list index is both the page position and the title
 * index.
 */
package com.fendetra.modacruzv3.pages.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class SearchPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {
    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * Fragments not in the list report POSITION_NONE, so the pager drops their pages when the data
     * changes.
     */
    override fun getItemPosition(item: Any): Int {
        val index = mFragmentList.indexOf(item as Fragment)

        return if (index < 0) {
            PagerAdapter.POSITION_NONE
        } else {
            index
        }
    }

    /**
     * Null fragments are skipped, so the two lists stay the same length.
     */
    fun addFragment(fragment: Fragment?, title: String) {
        fragment ?: return
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    fun addFragment(fragment: Fragment?) {
        fragment ?: return
        addFragment(fragment, "")
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }

}
