/*
 * Adds no state or methods and only inherits BaseViewModel's behavior.
 */
package com.privimex.beloved.feature.profile.model

import androidx.compose.runtime.internal.StabilityInferred
import com.privimex.beloved.feature.base.BaseViewModel

@StabilityInferred(parameters = 0)
class ProfileSpecialDayEditViewModel : BaseViewModel()
