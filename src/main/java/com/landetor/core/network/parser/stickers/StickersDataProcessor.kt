package com.landetor.core.network.parser.stickers

import android.content.Context
import com.landetor.core.database.stickers.repository.StickersRepository
import com.landetor.core.decryption.DecryptionHelper
import com.landetor.core.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The stickers section's catalog processor. That section's screens are not in this codebase and
 * nothing calls a member, so it only holds what it is built with.
 */
class StickersDataProcessor @Inject constructor(
    @ApplicationContext val context: Context,
    val utils: Utils,
    val decryptionHelper: DecryptionHelper,
    val parser: StickersParser,
    val repository: StickersRepository
)
