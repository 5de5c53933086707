package com.fendetra.modacruzv3.pages.home

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class HomePagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {

    /**
     * Kept index-aligned with mFragmentTitleList; every add and remove touches both lists at the
     * same position.
     */
    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    fun getmFragmentList(): List<Fragment> = mFragmentList


    fun getmFragmentTitleList(): List<String> = mFragmentTitleList


    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    /**
     * Returning POSITION_NONE for a fragment no longer in the list makes the pager drop that page
     * after notifyDataSetChanged.
     */
    override fun getItemPosition(item: Any): Int {

        val index = mFragmentList.indexOf(item as Fragment)

        return if (index < 0) {
            PagerAdapter.POSITION_NONE
        } else {
            index
        }

    }




    override fun getCount(): Int = mFragmentList.size


    /**
     * Only fragments no longer in the list are passed to super, so the state adapter never removes
     * or saves fragments that merely scroll off screen.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Pages still in the list are kept alive; removed pages are released by the state adapter.
        if (mFragmentList.indexOf(`object` as Fragment) < 0) {
            super.destroyItem(container, position, `object`)
        }
    }


    /**
     * A null fragment is ignored and no title is added, so the two lists stay the same length.
     */
    fun addFragment(fragment: Fragment?, title: String) {
        if (fragment == null) return
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    fun addFragment(fragment: Fragment?) {
        if (fragment == null) return
        addFragment(fragment, "")
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }

    /**
     * Throws IndexOutOfBoundsException if i is outside the list; callers must notify the adapter
     * afterwards.
     */
    fun removeFragment(i: Int) {
        mFragmentList.removeAt(i)
        mFragmentTitleList.removeAt(i)
    }


}
