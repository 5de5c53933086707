/*
 * Gives a named response type whose payload is a single SuggestResultDTO.
 */
package com.fendetra.modacruzv3.data.model.searchsuggest

import com.fendetra.modacruzv3.data.model.GenericResponse

class SuggestedResultResponse : GenericResponse<SuggestResultDTO>()
