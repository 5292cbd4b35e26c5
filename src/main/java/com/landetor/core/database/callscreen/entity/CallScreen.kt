/*
 * Room row for one call screen in call_screen_table: its media and icon URLs, licence and author
 * credits, sort position, and the fake caller name and number, keyed by id.
 */
package com.landetor.core.database.callscreen.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "call_screen_table")
data class CallScreen(
    @PrimaryKey
    var id: String,
    var categoryID: String,
    var name: String,
    var preview_image_url: String,
    var video_url: String,
    var frame_mask_url: String,
    var licence: String,
    var licence_url: String,
    var author: String,
    var author_url: String,
    var sorting_order: Int,
    var accept_icon_url: String,
    var decline_icon_url: String,
    var frame_icon_url: String,
    var frame_preview_url: String,
    var fake_call_name: String,
    var fake_phone_number: String
)
