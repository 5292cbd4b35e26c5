package com.landetor.core.database.unitconverter.repository

import android.content.Context
import com.landetor.core.database.unitconverter.UnitConverterCategoryDAO
import com.landetor.core.database.unitconverter.entity.UnitConverterCategory
import com.landetor.core.database.unitconverter.entity.UnitConverterCategoryName
import com.landetor.core.database.unitconverter.entity.UnitEntity
import com.landetor.core.database.unitconverter.entity.UnitNameEntity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class UnitConverterRepository @Inject constructor(
    @ApplicationContext val context: Context,
    val unitConverterCategoryDAO: UnitConverterCategoryDAO
) {

    suspend fun insertAllData(
        listOfCategories: ArrayList<UnitConverterCategory>,
        listOfCategoryNames: ArrayList<UnitConverterCategoryName>,
        listOfUnits: ArrayList<UnitEntity>,
        listOfUnitNames: ArrayList<UnitNameEntity>
    ) = unitConverterCategoryDAO.insertAllData(listOfCategories, listOfCategoryNames, listOfUnits, listOfUnitNames)

    suspend fun deleteAllData() = unitConverterCategoryDAO.deleteAllData()
}
