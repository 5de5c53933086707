/*
 * Room DAO for Size, offering nothing beyond BaseDao's write methods.
 */
package com.fendetra.modacruzv3.data.dao

import androidx.room.Dao
import com.fendetra.modacruzv3.data.model.init.Size

@Dao
interface SizesDao : BaseDao<Size> {

}
