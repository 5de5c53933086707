/*
 * Shows categories as tiles in a RecyclerView, each with its title and a bundled drawable picked
 * from that title. setData swaps in a new list and triggers a full rebind. onBindViewHolder sets
 * each tile's height from the screen width, fills the tile through the view holder, and attaches a
 * debounced tap that hands the category to the interactor. Picasso loads the chosen drawable
 * resource into the tile image.
 */
package com.fendetra.modacruzv3.pages.categorytablist

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.data.model.init.Category
import com.squareup.picasso.Picasso

class CategoryTabListAdapter(private val picasso : Picasso,
                             private val activity: Activity
) : RecyclerView.Adapter<CategoryTabListAdapter.CategoryTabListViewHolder>(){

    /**
     * Set by the host to receive taps; while it is null, taps do nothing because the call uses a
     * safe call.
     */
    var interactor : CategoryItemInteractor? = null
    /**
     * Starts empty, so getItemCount is zero and nothing binds until setData is called.
     */
    private var categoryList : List<Category> = emptyList()


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CategoryTabListViewHolder {
        return CategoryTabListViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_big_category_list2,viewGroup,false))
    }

    override fun onBindViewHolder(viewHolder: CategoryTabListViewHolder, position: Int) {

        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // Integer division of the pixel width: a display 1080 px wide gives items 360 px tall, and
        // one 1081 px wide also gives 360.
        val width = size.x
        // Each item is a third of the screen width tall
        viewHolder.itemView.layoutParams.height = width / 3

        viewHolder.bind(categoryList.get(position),picasso,activity)

        // A new listener is attached on every bind; when tapped it reads the category at this
        // position and passes it to the interactor.
        viewHolder.itemView?.clickWithDebounce {
            interactor?.onItemClicked(categoryList.get(position))
        }



    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    class CategoryTabListViewHolder(view : View) : RecyclerView.ViewHolder(view){

        fun bind(item: Category,picasso : Picasso,context: Context) {
            itemView.findViewById<TextView>(R.id.tvTabCategory).text = item.text

            // The title must be non-null here. A Picasso load starts only when the title maps to a
            // drawable; otherwise the image view is not touched.
            val resourceId = getResource(context,item.text!!)
            resourceId?.let {
                picasso.load(getResource(context,item.text!!)!!)
                    .into(itemView.findViewById<ImageView>(R.id.imgTabCategory))
            }
        }

        /**
         * Checks run top to bottom and the first match wins. The equals checks ignore case, except
         * the exact "Üst Giyim" test, and the contains checks are case-sensitive. Order matters
         * where titles overlap: "Ev Giyimi" and "Plaj Giyim" are tested before the broader
         * "Giyim", and a title like "Bebek Giyim" hits "Bebek" first and gets bebek_odasi. A title
         * that matches nothing returns null.
         */
        fun getResource(context : Context, categoryTitle : String) : Int? {

            if (categoryTitle.equals("Abiye",true)) return R.drawable.new_abiye
            else if (categoryTitle.equals("Aksesuar",true)) return R.drawable.new_aksesuar
            else if (categoryTitle.equals("Ayakkabı",true)) return R.drawable.new_ayakkabi
            else if (categoryTitle.equals("Çanta",true)) return R.drawable.new_canta
            else if (categoryTitle.equals("Dış Giyim",true)) return R.drawable.new_disgiyim
            else if (categoryTitle.equals("Elbise",true)) return R.drawable.new_elbise
            else if (categoryTitle.equals("Etek",true)) return R.drawable.new_etek
            else if (categoryTitle.equals("Gelinlik",true)) return R.drawable.new_gelinlik
            else if (categoryTitle.equals("Jean",true)) return R.drawable.new_jean
            else if (categoryTitle.equals("Pantolon",true)) return R.drawable.new_pantolon
            else if (categoryTitle.equals("Takı",true)) return R.drawable.new_taki
            else if (categoryTitle.equals("Üst",true) || categoryTitle.equals("Bluz",true) || categoryTitle == "Üst Giyim") return R.drawable.new_ustgiyim
            else if (categoryTitle.contains("Ev Giyimi")) return R.drawable.new_evgiyim
            else if (categoryTitle.contains("Kişisel Bakım Aletleri")) return R.drawable.new_kisiselbakim
            else if (categoryTitle.contains("Kostüm")) return R.drawable.new_kostum
            else if (categoryTitle.contains("Plaj Giyim")) return R.drawable.new_bikini
            else if (categoryTitle.contains("Saç Bakımı")) return R.drawable.new_sacbakim
            else if (categoryTitle.contains("Anne")) return R.drawable.anne
            else if (categoryTitle.contains("Bebek")) return R.drawable.bebek_odasi
            else if (categoryTitle.contains("Beslenme")) return R.drawable.biberon
            else if (categoryTitle.contains("Giyim")) return R.drawable.giyim
            else if (categoryTitle.contains("Güvenlik")) return R.drawable.guvenlik
            else if (categoryTitle.contains("Oyuncak")) return R.drawable.oyuncak_kitap
            else if (categoryTitle.contains("Park")) return R.drawable.yatak
            else if (categoryTitle.contains("Taşıma")) return R.drawable.tasima
            else if (categoryTitle.contains("Cilt")) return R.drawable.new_ciltbaki
            else if (categoryTitle.contains("Makyaj")) return R.drawable.new_makyaj
            else if (categoryTitle.contains("Parfüm")) return R.drawable.new_parfum
            else return null

        }

    }

    /**
     * Keeps the given list itself rather than a copy and redraws every item, with no per-item
     * change animation.
     */
    fun setData(data : List<Category>) {
        categoryList = data
        notifyDataSetChanged()
    }

    /**
     * Implemented by the host to receive the tapped Category.
     */
    interface CategoryItemInteractor {
        fun onItemClicked(categoryItem : Category)
    }
}
