/*
 * Gives AboutYourRelationShipAdapter diffing of AboutYourRelationShipEntity through
 * SimpleDiffCallback's generic behaviour.
 */
package com.privimex.beloved.feature.setting.adapter

import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback
import feature.relationship.AboutYourRelationShipEntity

class AboutYourRelationShipDiffCallback : SimpleDiffCallback<AboutYourRelationShipEntity>()
