/*
 * Groups two empty Repository and Remote interfaces for profile data.
 */
package com.fendetra.modacruzv3.pages.profile.model

interface ProfileDataContract {
    interface Repository{

    }
    interface Remote{

    }
}
