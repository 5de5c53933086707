package com.fendetra.modacruzv3.extension

/**
 * The literal text "null" also counts as empty.
 */
fun String?.isNotNullOrEmpty() : Boolean {
    return this != null && this != "null" && this.isNotEmpty()
}

inline fun Any?.notNull(f: () -> Unit) {
    if (this != null) f()
}

// Drops trailing zeros from the fractional part, and the dot too if nothing is left.
fun formatMoney(value: String) : String{
    // "12.50" becomes "12.5" and "12.00" becomes "12". Input without a dot is returned unchanged.
    val values = value.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    if(values.size > 1){
        var decimalPart = values[1]
        while (decimalPart.endsWith("0")) {
            decimalPart = decimalPart.substring(0,decimalPart.length-1)
        }
        return if(decimalPart.isEmpty()){
            values[0]
        }else{
            "${values[0]}.$decimalPart"
        }
    }
    return value
}

// Turns a masked number like "0(555) 555 55 55" into its ten digits; ten-digit input is kept as is.
fun numberFormatter(phoneNumber : String) : String {
    var formattedPhoneNumber = ""
    // For "0(555) 123 45 67", the result is "5551234567". Any length other than 16 or 10 gives an
    // empty string.
    if(phoneNumber.length == 16) {
        var alanKodu = phoneNumber.substring(2,5)
        var onluk = phoneNumber.substring(7,10)
        var birlik = phoneNumber.substring(11,13)
        var onlukBirlik = phoneNumber.substring(14,16)
        formattedPhoneNumber = "$alanKodu$onluk$birlik$onlukBirlik"
    }
    else if (phoneNumber.length == 10) {
        formattedPhoneNumber = phoneNumber
    }
    return formattedPhoneNumber
}
