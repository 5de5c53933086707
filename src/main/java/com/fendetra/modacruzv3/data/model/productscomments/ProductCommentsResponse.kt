/*
 * Response envelope whose generic payload is a nullable list of product comments.
 */
package com.fendetra.modacruzv3.data.model.productscomments

import com.fendetra.modacruzv3.data.model.GenericResponse

class ProductCommentsResponse : GenericResponse<List<ProductsCommentData>?>()
