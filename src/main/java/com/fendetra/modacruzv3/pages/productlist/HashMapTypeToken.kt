package com.fendetra.modacruzv3.pages.productlist
