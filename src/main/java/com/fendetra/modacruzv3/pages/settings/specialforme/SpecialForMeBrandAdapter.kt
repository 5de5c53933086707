/*
 * Binds each brand filter group to a card showing its name, a horizontal nested list of its brands
 * drawn by SpecialForMeBrandCardAdapter, and a select button. The group's selected flag, stored in
 * the list items themselves, decides the button's text, text style and background whenever a card
 * is bound. A click on the button flips that flag in place and restyles the button at once,
 * without notifying the adapter. It then passes the group to the interactor, if one is set.
 * Because the flag lives in the shared item objects, the choice survives view recycling and can be
 * read by any code holding the same items.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme

import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterBrand
import kotlinx.android.synthetic.main.item_special_for_me_brand_card.view.*

class SpecialForMeBrandAdapter(private val activity: Activity, private val specialForMeFilterBrandArrayList: List<SpecialForMeFilterBrand>) : RecyclerView.Adapter<SpecialForMeBrandAdapter.ViewHolder >() {
    // Optional listener. When it is null, clicks still toggle the selection but no one is told.
    var interactor: SpecialBrandItemInteractor? = null

    interface SpecialBrandItemInteractor {
        /**
         * Receives the group after its selected flag has been flipped, so the flag already holds
         * the new value.
         */
        fun onBrandItemClicked(size: SpecialForMeFilterBrand)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val textViewTitle: TextView = itemView.findViewById<View>(com.fendetra2.R.id.textViewTitle) as TextView
        private val textViewSelectionButton: TextView = itemView.findViewById<View>(com.fendetra2.R.id.textViewSelectionButton) as TextView
        private val buttonSelection: RelativeLayout = itemView.findViewById<View>(com.fendetra2.R.id.buttonSelection) as RelativeLayout
        private val recyclerView: RecyclerView = itemView.findViewById<View>(com.fendetra2.R.id.recyclerView) as RecyclerView
    }

    /**
     * Create new views (invoked by the layout manager)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_special_for_me_brand_card, parent, false)

        return ViewHolder(itemView)
    }

    /**
     * Get element from your dataset at this position and replace the
     * contents of the view with that element
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.textViewTitle.text = specialForMeFilterBrandArrayList[position].name

        // A new horizontal layout manager and nested adapter are created on every bind, so a
        // recycled card never keeps the brands of the group it showed before.
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        holder.itemView.recyclerView.layoutManager = layoutManager
        // brands must be non-null here, because the !! throws a NullPointerException for a group
        // with no brand list.
        holder.itemView.recyclerView.adapter = SpecialForMeBrandCardAdapter(activity, specialForMeFilterBrandArrayList[position].brands!!)

        // The look is restored from the stored flag on each bind, because a recycled holder may
        // still carry the other state's text, style and background.
        if (specialForMeFilterBrandArrayList[position].selected) {
            holder.itemView.textViewSelectionButton.text = activity.resources.getString(R.string.selected)
            // setTextAppearance(int) exists only from API 23, so older devices use the overload
            // that takes a Context.
            if (Build.VERSION.SDK_INT < 23) {
                holder.itemView.textViewSelectionButton.setTextAppearance(
                    activity,
                    R.style.BanaOzelBrandCardSelectionTextSelected
                )
            } else {
                holder.itemView.textViewSelectionButton.setTextAppearance(R.style.BanaOzelBrandCardSelectionTextSelected)
            }

            holder.itemView.buttonSelection.background =
                activity.resources.getDrawable(R.drawable.bana_ozel_item_deselected)

            specialForMeFilterBrandArrayList[position].selected = true
        } else {
            // This is the same styling as the selected branch, with the select text, the
            // deselected text style and the other background.
            holder.itemView.textViewSelectionButton.text = activity.resources.getString(R.string.select)
            if (Build.VERSION.SDK_INT < 23) {
                holder.itemView.textViewSelectionButton.setTextAppearance(
                    activity,
                    R.style.BanaOzelBrandCardSelectionTextDeselected
                )
            } else {
                holder.itemView.textViewSelectionButton.setTextAppearance(R.style.BanaOzelBrandCardSelectionTextDeselected)
            }

            holder.itemView.buttonSelection.background =
                activity.resources.getDrawable(R.drawable.bana_ozel_item_selected)

            specialForMeFilterBrandArrayList[position].selected = false
        }

        // The listener is replaced on each bind and reads holder.adapterPosition when the click
        // happens, so after items shift it acts on the item the card shows now.
        holder.itemView.buttonSelection.setOnClickListener {
            // This toggles the flag: an unselected group becomes selected and a selected one
            // becomes unselected, and the button is restyled here so it changes without a rebind.
            if (!specialForMeFilterBrandArrayList[holder.adapterPosition].selected) {
                holder.itemView.textViewSelectionButton.text =
                    activity.resources.getString(R.string.selected)
                if (Build.VERSION.SDK_INT < 23) {
                    holder.itemView.textViewSelectionButton.setTextAppearance(
                        activity,
                        R.style.BanaOzelBrandCardSelectionTextSelected
                    )
                } else {
                    holder.itemView.textViewSelectionButton.setTextAppearance(R.style.BanaOzelBrandCardSelectionTextSelected)
                }

                holder.itemView.buttonSelection.background =
                    activity.resources.getDrawable(R.drawable.bana_ozel_item_deselected)

                // The flag is written back to the list item so the next bind of this position
                // shows the same state.
                specialForMeFilterBrandArrayList[holder.adapterPosition].selected = true
            } else {
                holder.itemView.textViewSelectionButton.text =
                    activity.resources.getString(R.string.select)
                if (Build.VERSION.SDK_INT < 23) {
                    holder.itemView.textViewSelectionButton.setTextAppearance(
                        activity,
                        R.style.BanaOzelBrandCardSelectionTextDeselected
                    )
                } else {
                    holder.itemView.textViewSelectionButton.setTextAppearance(R.style.BanaOzelBrandCardSelectionTextDeselected)
                }

                holder.itemView.buttonSelection.background =
                    activity.resources.getDrawable(R.drawable.bana_ozel_item_selected)

                specialForMeFilterBrandArrayList[holder.adapterPosition].selected = false
            }

            // Called after the toggle, so a group that was false is reported with selected set to
            // true.
            interactor?.onBrandItemClicked(specialForMeFilterBrandArrayList[holder.adapterPosition])
        }
    }

    // There is one card per group, including groups whose brands list would fail at bind.
    override fun getItemCount(): Int {
        return specialForMeFilterBrandArrayList.size
    }
}
