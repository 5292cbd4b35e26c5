/*
 * A call screen id in this table marks it as a favorite, one row per id.
 */
package com.landetor.core.database.callscreen.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "call_screen_favorite_table")
data class CallScreenFavorites(
    @PrimaryKey
    var callScreenId: String
)
