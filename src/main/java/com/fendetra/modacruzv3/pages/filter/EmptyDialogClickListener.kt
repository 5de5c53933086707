/*
 * Dialog click listener whose positive-click callback does nothing at all.
 */
package com.fendetra.modacruzv3.pages.filter

import com.fendetra.modacruzv3.core.utils.DialogUtil

class EmptyDialogClickListener : DialogUtil.DialogClickListener {


    override fun onPositiveClick() {

    }

}
