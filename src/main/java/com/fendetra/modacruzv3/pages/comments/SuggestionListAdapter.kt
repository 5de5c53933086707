/*
 * Feeds a dropdown of commenters that is filtered by an "@" prefix. ListFilter takes a copy of the
 * full list on its first run and then replaces dataList with the matches in publishResults.
 * getCount, getItem and getView all read dataList, not ArrayAdapter's own storage. Tapping a row
 * passes that commenter's username to the SuggestionClickListener.
 */
package com.fendetra.modacruzv3.pages.comments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.productscomments.ProductsCommentData
import com.fendetra2.R
import com.squareup.picasso.Picasso

class SuggestionListAdapter(private val mContext: Context,
                            private val itemLayout: Int, dataList: List<ProductsCommentData>?): ArrayAdapter<ProductsCommentData>(
        mContext, itemLayout, dataList) {

    /**
     * A copy of the full list, taken once on the first filter. Every later search runs against
     * this copy.
     */
    private var dataListAllItems: List<ProductsCommentData>? = null
    /**
     * The list currently shown: the full list at first, then the latest filter result.
     */
    private var dataList = dataList
    private val listFilter = ListFilter()
    private var suggestionClickListener: SuggestionClickListener? = null

    fun setListener(listener: SuggestionClickListener) {
        this.suggestionClickListener = listener
    }

    override fun getCount(): Int {
        return dataList!!.size
    }

    override fun getItem(position: Int): ProductsCommentData? {
        return dataList!![position]
    }

    /**
     * Reuses convertView when one is given and inflates itemLayout otherwise.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            val inflater = LayoutInflater.from(parent.context)
            view = inflater.inflate(itemLayout, parent, false)
        }

        val name = view!!.findViewById<View>(R.id.commentUserNameText) as TextView
        name.text = getItem(position)!!.username

        val image = view.findViewById<View>(R.id.userProfilePicture) as ImageView

        val picasso = Picasso.Builder(context).build()

        // Reports the username of the row at this position. Nothing happens until setListener has
        // been called.
        view.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                suggestionClickListener?.onSuggestionClicked(getItem(position)!!.username!!)
            }
        })
        picasso.load(if(!getItem(position)!!.profilePictureUrl!!.contains("http")) "http:" +getItem(position)!!.profilePictureUrl else getItem(position)!!.profilePictureUrl)
                .transform(CircleTransform())
                .fit()
                .into(image)

        return view
    }

    override fun getFilter(): Filter {
        return listFilter
    }

    interface SuggestionClickListener{
        fun onSuggestionClicked(username: String)
    }

    inner class ListFilter : Filter(){
        private val lock = Object()

        override fun performFiltering(prefix: CharSequence?): Filter.FilterResults {
            val result = Filter.FilterResults()
            if (dataListAllItems == null) {
                synchronized(lock) {
                    dataListAllItems = ArrayList<ProductsCommentData>(dataList)
                }
            }

            if (prefix == null || prefix.isEmpty() || !prefix.startsWith("@")) {
                synchronized(lock) {
                    result.values = ArrayList<ProductsCommentData>()
                    result.count = 0
                }
            } else {
                val searchStr = prefix.toString().toLowerCase().replace("@", "")
                val values = ArrayList<ProductsCommentData>()
                var filteredList = dataListAllItems!!
                for(d in filteredList){
                    if(d.username!!.toLowerCase().startsWith(searchStr)){
                        var findedUser = values.firstOrNull { p -> p.userId == d.userId }
                        if(findedUser == null){
                            values.add(d)
                        }
                    }
                }
                result.values = values
                result.count = values.size
            }

            return result
        }

        /**
         * Called on the UI thread. A non-empty result triggers notifyDataSetChanged, and an empty
         * one triggers notifyDataSetInvalidated.
         */
        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults) {
            if(results.values != null){
                dataList = results.values as ArrayList<ProductsCommentData>
            }else{
                dataList = null
            }

            if(results.count > 0){
                notifyDataSetChanged()
            }else{
                notifyDataSetInvalidated()
            }
            
        }
    }
}
