/*
 * Groups four optional profile-completion steps, and each one defaults to null when it is not
 * supplied.
 */
package profile

data class CompleteProfileBean(
    val profilePhoto: CompleteProfileItem? = null,
    val coverPhoto: CompleteProfileItem? = null,
    val coupleAnniversary: CompleteProfileItem? = null,
    val enableNotification: CompleteProfileItem? = null,
)
