/*
 * Room row for a classical music category; DAO update queries change lock_type and sorting_order
 * in place.
 */
package com.landetor.core.database.classicalmusic.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category_table_cm")
data class SongCategory(
    @PrimaryKey
    var id: String,
    var image_url: String,
    var lock_type: Int,
    var number_of_songs: Int,
    var category_color: String,
    var sorting_order: Int
)
