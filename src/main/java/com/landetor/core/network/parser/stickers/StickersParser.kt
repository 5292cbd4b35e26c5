package com.landetor.core.network.parser.stickers

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The stickers section's catalog parser. Nothing in this codebase calls a member.
 */
class StickersParser @Inject constructor(@ApplicationContext val context: Context)
