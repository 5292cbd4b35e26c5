package com.landetor.core.database.classicalmusic.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column has a default so the DAO can build a row with the no-arg constructor and setters.
 */
@Entity(tableName = "song_table")
data class Song(
    @PrimaryKey
    var id: String = "",
    var categoryID: String = "",
    var name: String = "",
    var song_url: String = "",
    var image_url: String = "",
    var licence: String = "",
    var licence_url: String = "",
    var author: String = "",
    var author_url: String = "",
    var bio: String = "",
    var compositor: String = "",
    var sorting_order: Int = 0
)
