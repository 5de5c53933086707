/*
 * Inflates one page per title on demand, adds it to the pager's container and returns the page
 * itself as its key, which isViewFromObject compares by identity and destroyItem removes.
 */
package com.fendetra.modacruzv3.pages.showcase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.fendetra.modacruzv3.R

/**
 * The onboarding slides of the showcase pager: one page a title and its text, from the
 * showcase_titles and showcase_texts arrays.
 */
class ShowCasePageAdapter(private val context: Context) : PagerAdapter() {

    private val titles: Array<String> = context.resources.getStringArray(R.array.showcase_titles)
    private val texts: Array<String> = context.resources.getStringArray(R.array.showcase_texts)

    /**
     * The titles array sets the page count; any texts beyond it are never shown.
     */
    override fun getCount(): Int = titles.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.item_showcase_page, container, false)
        page.findViewById<TextView>(R.id.tvShowcaseTitle).text = titles[position]
        // When texts is shorter than titles, a missing text becomes an empty string instead of an
        // index error.
        page.findViewById<TextView>(R.id.tvShowcaseText).text = texts.getOrElse(position) { "" }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
