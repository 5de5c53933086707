/*
 * Holds two parallel lists, fragments and their titles, which stay index-aligned because every add
 * and remove changes both. The pager reads pages, count and titles from them. getItemPosition lets
 * removed fragments be dropped on the next refresh.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class WardropePagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager){

    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()


    fun getmFragmentList(): List<Fragment> {
        return mFragmentList
    }


    fun getmFragmentTitleList(): List<String> {
        return mFragmentTitleList
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     * A fragment no longer in the list, for example after removeFragment, gets POSITION_NONE, so
     * the pager destroys its page. Otherwise its current index is reported.
     */
    override fun getItemPosition(item: Any): Int {
        val index = mFragmentList.indexOf(item as Fragment)
        return if (index < 0) POSITION_NONE else index

    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    fun addFragment(fragment: Fragment?, title: String) {
        if (fragment == null)
            return
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    /**
     * An untitled page gets an empty title so both lists keep the same length.
     */
    fun addFragment(fragment: Fragment?) {
        if (fragment == null)
            return
        addFragment(fragment, "")
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }

    fun removeFragment(position: Int){
        mFragmentList.removeAt(position)
        mFragmentTitleList.removeAt(position)
    }

}
