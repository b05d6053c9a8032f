package com.privimex.beloved.feature.setting.viewmodel

import com.google.gson.reflect.TypeToken
import feature.relationship.AboutYourRelationshipRecordData

/**
 * The subclass keeps the element type, so Gson builds AboutYourRelationshipRecordData items
 * instead of maps.
 */
class StatusListTypeToken : TypeToken<List<AboutYourRelationshipRecordData>>()
