/*
 * Gives the dialog adapter diffing of AboutYourRelationShipItem through SimpleDiffCallback's
 * generic behaviour.
 */
package com.privimex.beloved.feature.setting.adapter

import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback
import feature.relationship.AboutYourRelationShipItem

class AboutYourRelationShipDialogDiffCallback : SimpleDiffCallback<AboutYourRelationShipItem>()
