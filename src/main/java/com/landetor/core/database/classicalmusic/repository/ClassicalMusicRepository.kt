/*
 * Holds the application context and ClassicalMusicDAO, both supplied through Hilt injection, and
 * declares no methods of its own.
 */
package com.landetor.core.database.classicalmusic.repository

import android.content.Context
import com.landetor.core.database.classicalmusic.ClassicalMusicDAO
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ClassicalMusicRepository @Inject constructor(@ApplicationContext val context: Context, val classicalMusicDAO: ClassicalMusicDAO)
