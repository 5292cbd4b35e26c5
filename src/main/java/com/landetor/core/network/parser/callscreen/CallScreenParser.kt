package com.landetor.core.network.parser.callscreen

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The call screens section's catalog parser. Nothing in this codebase calls a member.
 */
class CallScreenParser @Inject constructor(@ApplicationContext val context: Context)
