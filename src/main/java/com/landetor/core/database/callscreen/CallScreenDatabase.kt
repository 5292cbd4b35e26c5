/*
 * Declares the Room database over the seven call screen tables at schema version 1 and hands out
 * its single DAO.
 */
package com.landetor.core.database.callscreen

import androidx.room.Database
import androidx.room.RoomDatabase
import com.landetor.core.database.callscreen.entity.CallScreen
import com.landetor.core.database.callscreen.entity.CallScreenCategory
import com.landetor.core.database.callscreen.entity.CallScreenCategoryName
import com.landetor.core.database.callscreen.entity.CallScreenFavorites
import com.landetor.core.database.callscreen.entity.CallScreenUnlockedCategories
import com.landetor.core.database.callscreen.entity.ContactCallScreenSelection
import com.landetor.core.database.callscreen.entity.DefaultCallScreenSelection

/**
 * With exportSchema false Room writes no schema file; this entity list must match the tables
 * CallScreenDatabase_Impl creates and checks.
 */
@Database(
    entities = [
        CallScreenCategory::class,
        CallScreenCategoryName::class,
        CallScreen::class,
        CallScreenUnlockedCategories::class,
        CallScreenFavorites::class,
        DefaultCallScreenSelection::class,
        ContactCallScreenSelection::class
    ],
    version = 1,
    exportSchema = false
)
abstract class CallScreenDatabase : RoomDatabase() {
    /**
     * Implemented in CallScreenDatabase_Impl, which builds one DAO and returns it on every call.
     */
    abstract fun getCallScreenDao(): CallScreenDAO
}
