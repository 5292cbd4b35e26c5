package com.landetor.core.network.parser.classicalmusic

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The classical music section's catalog parser. Nothing in this codebase calls a member.
 */
class ClassicalMusicParser @Inject constructor(@ApplicationContext val context: Context)
