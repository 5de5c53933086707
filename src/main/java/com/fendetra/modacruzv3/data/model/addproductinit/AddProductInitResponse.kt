package com.fendetra.modacruzv3.data.model.addproductinit

import com.fendetra.modacruzv3.data.model.GenericResponse

/**
 * One entry a requested photo: where to upload it and the address it has once uploaded.
 */
class AddProductInitResponse : GenericResponse<List<AddProductInitData>>()
