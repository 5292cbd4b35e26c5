package com.landetor.core.network.parser.livewallpaper

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The live wallpapers section's catalog parser. Nothing in this codebase calls a member.
 */
class LiveWallpaperParser @Inject constructor(@ApplicationContext val context: Context)
