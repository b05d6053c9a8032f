package com.privimex.beloved.feature.setting.viewmodel

import com.google.gson.reflect.TypeToken
import feature.relationship.AboutYourRelationShipRecordData

/**
 * The subclass keeps the element type, so Gson builds AboutYourRelationShipRecordData items
 * instead of maps.
 */
class StatusListTypeToken : TypeToken<List<AboutYourRelationShipRecordData>>()
