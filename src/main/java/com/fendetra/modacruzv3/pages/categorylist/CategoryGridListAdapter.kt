/*
 * Shows categories as a grid of image tiles. setData swaps in a new list and redraws,
 * onCreateViewHolder inflates each tile, and onBindViewHolder sizes the tile from the display
 * width, fills it through the holder's bind and wires a click. A click passes the Category at the
 * bound position to the optional interactor, and nothing happens when no interactor is set.
 */
package com.fendetra.modacruzv3.pages.categorylist

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.data.model.init.Category
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_product_category_image_list.view.*

class CategoryGridListAdapter(private val activity: Activity) : RecyclerView.Adapter<CategoryGridListAdapter.CategoryListViewHolder>() {

    // Starts empty, so the grid shows nothing until setData is called, and only setData assigns
    // it.
    private var categoryList = listOf<Category>()
    // Read when a click fires, so an interactor set after binding still receives clicks.
    var interactor: CategoryItemInteractor? = null

    interface CategoryItemInteractor{
        fun onItemClicked(categoryItem: Category)
    }

    class CategoryListViewHolder(view: View):
        RecyclerView.ViewHolder(view) {
        /**
         * Image loading is skipped when the URL is null or empty, while the title is set from
         * item.text on every bind.
         */
        fun bind(context: Context, item: Category){
            item.image?.let { imgUrl ->
                if (imgUrl.isNotEmpty())
                    Picasso.with(context).load(imgUrl).into(itemView.ivCategoryImg)
            }
            itemView.tv_category_title.text = item.text
        }

        /**
         * Returns a drawable for a category title, or null when no branch matches. Branches are
         * tried top-down and the first match wins: case-insensitive whole-title matches first,
         * then an exact case-sensitive match for "Üst Giyim", then case-sensitive substring
         * checks. Order matters among the substrings: "Ev Giyimi" hits new_evgiyim before the
         * broader "Giyim" check, and "Bebek Giyim" returns bebek_odasi because "Bebek" is checked
         * first.
         */
        fun getResource(context: Context, categoryTitle: String): Int? {
            var x:Int? = null
            when {
                categoryTitle.equals("Abiye", true) -> x = R.drawable.new_abiye
                categoryTitle.equals("Aksesuar", true) -> x = R.drawable.new_aksesuar
                categoryTitle.equals("Ayakkabı", true) -> x = R.drawable.new_ayakkabi
                categoryTitle.equals("Çanta", true) -> x = R.drawable.new_canta
                categoryTitle.equals("Dış Giyim", true) -> x = R.drawable.new_disgiyim
                categoryTitle.equals("Elbise", true) -> x = R.drawable.new_elbise
                categoryTitle.equals("Etek", true) -> x = R.drawable.new_etek
                categoryTitle.equals("Gelinlik", true) -> x = R.drawable.new_gelinlik
                categoryTitle.equals("Jean", true) -> x = R.drawable.new_jean
                categoryTitle.equals("Pantolon", true) -> x = R.drawable.new_pantolon
                categoryTitle.equals("Takı", true) -> x = R.drawable.new_taki
                categoryTitle.equals("Üst", true) -> x = R.drawable.new_ustgiyim
                categoryTitle.equals("Bluz", true) -> x = R.drawable.new_ustgiyim
                categoryTitle == "Üst Giyim" -> x = R.drawable.new_ustgiyim
                categoryTitle.contains("Ev Giyimi") -> x = R.drawable.new_evgiyim
                categoryTitle.contains("Kişisel Bakım Aletleri") -> x = R.drawable.new_kisiselbakim
                categoryTitle.contains("Kostüm") -> x = R.drawable.new_kostum
                categoryTitle.contains("Plaj Giyim") -> x = R.drawable.new_bikini
                categoryTitle.contains("Saç Bakımı") -> x = R.drawable.new_sacbakim
                categoryTitle.contains("Anne") -> x = R.drawable.anne
                categoryTitle.contains("Bebek") -> x = R.drawable.bebek_odasi
                categoryTitle.contains("Beslenme") -> x = R.drawable.biberon
                categoryTitle.contains("Giyim") -> x = R.drawable.giyim
                categoryTitle.contains("Güvenlik") -> x = R.drawable.guvenlik
                categoryTitle.contains("Oyuncak") -> x = R.drawable.oyuncak_kitap
                categoryTitle.contains("Park") -> x = R.drawable.yatak
                categoryTitle.contains("Taşıma") -> x = R.drawable.tasima
                categoryTitle.contains("Cilt") -> x = R.drawable.new_ciltbaki
                categoryTitle.contains("Makyaj") -> x = R.drawable.new_makyaj
                categoryTitle.contains("Parfüm") -> x = R.drawable.new_parfum
            }
            return x
        }
    }

    // Replaces the whole list and redraws every tile, with no diffing, so even a small change
    // rebinds all rows.
    fun setData(data : List<Category>){
        categoryList = data
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): CategoryListViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_product_category_image_list, viewGroup, false)
        return CategoryListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(viewHolder: CategoryListViewHolder, position: Int) {
        // The display size is read again on every bind; for a 1080-pixel-wide display each tile's
        // height becomes 360 pixels.
        val display: Display =
            (activity.windowManager.defaultDisplay)
        val size = Point()
        display.getSize(size)
        val width = size.x
        // Each item is a third of the screen width tall
        viewHolder.itemView.layoutParams.height = width/3

        viewHolder.bind(activity, categoryList[position])

        // The handler uses the position captured at this bind and reads the list at the moment of
        // the tap.
        viewHolder.itemView?.clickWithDebounce {
            interactor?.onItemClicked(categoryList[position])
        }
    }
}
