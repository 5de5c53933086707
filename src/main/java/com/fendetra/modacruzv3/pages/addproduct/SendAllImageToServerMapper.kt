/*
 * Copies each response entry's upload and uploaded URLs onto the photo list it was built with,
 * returning Unit.
 */
package com.fendetra.modacruzv3.pages.addproduct

import com.fendetra.modacruzv3.data.model.addproductinit.AddProductInitResponse
import com.fendetra.modacruzv3.data.request.model.addproduct.PhotoItemModel

import io.reactivex.functions.Function

class SendAllImageToServerMapper(
        private val filterList: List<PhotoItemModel>) : Function<AddProductInitResponse, Unit> {

    override fun apply(t: AddProductInitResponse) {

        // yanıtta URL listesi varsa her fotoğrafa kendi URL'lerini ata
        t.data?.let { getUrlList ->
            for(i in 0 until getUrlList.size){
                filterList[i].uploadURL = getUrlList[i].url
                filterList[i].uploadedUrl = getUrlList[i].uploadedUrl
            }
        }
    }
}
