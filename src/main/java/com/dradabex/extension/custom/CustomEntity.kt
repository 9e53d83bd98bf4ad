/*
 * Holds an id and a fixture type, both readable from outside but set only at construction, and can
 * be serialized.
 */
package com.dradabex.extension.custom

import com.dradabex.ui.activity.content.FixtureType

import java.io.Serializable

class CustomEntity(id: String, type: FixtureType) : Serializable {
    var getId = ""
        private set

    var getType = FixtureType.NONE
        private set

    init {
        this.getId = id
        this.getType = type
    }
}
