/*
 * Holds the application context and the sticker DAO, both injected by Hilt through the
 * constructor, and declares no methods of its own.
 */
package com.landetor.core.database.stickers.repository

import android.content.Context
import com.landetor.core.database.stickers.StickersDAO
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class StickersRepository @Inject constructor(@ApplicationContext val context: Context, val stickersDAO: StickersDAO)
