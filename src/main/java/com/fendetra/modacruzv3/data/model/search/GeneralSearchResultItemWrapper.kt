/*
 * Pairs one suggested brand, category and user with a search query string; all four properties are
 * mutable and non-null.
 */
package com.fendetra.modacruzv3.data.model.search

import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestBrandDTO
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestCategoryDTO
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestUserDTO

class GeneralSearchResultItemWrapper constructor(
    var brand : SuggestBrandDTO,
    var category : SuggestCategoryDTO,
    var user : SuggestUserDTO,
    var searchQuery : String
)
