/*
 * Call screens picked as default, one row per callScreenID, each with its own isActive flag.
 */
package com.landetor.core.database.callscreen.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "default_call_screen_selection_table")
data class DefaultCallScreenSelection(
    @PrimaryKey
    var callScreenID: String,
    var isActive: Boolean
)
