package com.landetor.core.network.parser.unitconverter

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The unit converter section's catalog parser. Nothing in this codebase calls a member.
 */
class UnitConverterParser @Inject constructor(@ApplicationContext val context: Context)
