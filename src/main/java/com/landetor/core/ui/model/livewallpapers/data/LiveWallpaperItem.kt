/*
 * Holds one live wallpaper's identifiers, media URLs and licence and author credit. @Parcelize
 * generates the parcel code from the constructor properties.
 */
package com.landetor.core.ui.model.livewallpapers.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * favorite is nullable, so an item can carry no favorite state as well as true or false.
 */
@Parcelize
data class LiveWallpaperItem(
        var id: String,
        var categoryID: String,
        var name: String,
        var grid_image_thumb_url: String,
        var viewpager_thumb_url: String,
        var video_url: String,
        var video_url_preview: String,
        var licence: String,
        var licence_url: String,
        var author: String,
        var author_url: String,
        var sorting_order: Int,
        var favorite: Boolean?
) : Parcelable
