/*
 * Gives a named response type whose payload is a list of SuggestKeywordResultDTO.
 */
package com.fendetra.modacruzv3.data.model.searchsuggest

import com.fendetra.modacruzv3.data.model.GenericResponse

class SuggestedKeywordResultResponse : GenericResponse<List<SuggestKeywordResultDTO>>()
