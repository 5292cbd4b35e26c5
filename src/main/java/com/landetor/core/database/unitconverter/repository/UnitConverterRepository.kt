/*
 * Holds the application context and the unit converter DAO, both injected by Hilt through the
 * constructor, and declares no methods of its own.
 */
package com.landetor.core.database.unitconverter.repository

import android.content.Context
import com.landetor.core.database.unitconverter.UnitConverterCategoryDAO
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class UnitConverterRepository @Inject constructor(
    @ApplicationContext val context: Context,
    val unitConverterCategoryDAO: UnitConverterCategoryDAO
)
