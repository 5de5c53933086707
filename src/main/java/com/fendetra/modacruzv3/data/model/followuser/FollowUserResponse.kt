/*
 * Fixes GenericResponse's type argument to FollowUserData for follow-request replies.
 */
package com.fendetra.modacruzv3.data.model.followuser

import com.fendetra.modacruzv3.data.model.GenericResponse

class FollowUserResponse : GenericResponse<FollowUserData>()
