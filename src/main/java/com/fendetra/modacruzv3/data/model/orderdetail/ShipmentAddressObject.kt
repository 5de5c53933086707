package com.fendetra.modacruzv3.data.model.orderdetail

/**
 * The order's shipment address has the fields of the order detail's Address.
 */
typealias ShipmentAddressObject = Address
