/*
 * Room row for a call screen category: image, lock type, screen count, colour and sort position,
 * keyed by id.
 */
package com.landetor.core.database.callscreen.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_table")
data class CallScreenCategory(
    @PrimaryKey
    var id: String,
    var image_url: String,
    var lock_type: Int,
    var number_of_callscreens: Int,
    var category_color: String,
    var sorting_order: Int
)
