/*
 * Names the special-for-me settings categories, each carrying a fixed column count; BRAND stores
 * -1 where the others store positive counts.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme;

import java.io.Serializable;

public enum SpecialForMeCategory implements Serializable {
    UPPER_BODY(3), LOWER_BODY(4), SHOE_SIZE(1), BRAND(-1);

    private int columnCount;

    SpecialForMeCategory(int columnCount) {
        this.columnCount = columnCount;
    }

    public int getColumnCount() {
        return columnCount;
    }
}
