package com.landetor.core.network

import android.content.Context
import com.landetor.core.database.unitconverter.repository.UnitConverterRepository
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.network.parser.unitconverter.UnitConverterParser
import com.landetor.core.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The unit converter section's catalog processor. That section's screens are not in this codebase and
 * nothing calls a member, so it only holds what it is built with.
 */
class UnitConverterDataProcessor @Inject constructor(
    @ApplicationContext val context: Context,
    val utils: Utils,
    val decryptionHelper: DecryptionHelper,
    val parser: UnitConverterParser,
    val repository: UnitConverterRepository
)
