/*
 * Builds the purchases Room database once, takes its DAO from it, and wraps that DAO with the
 * application context in a repository, keeping each as a single shared instance.
 */
package com.landetor.core.di.hilt.databases

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import db.PurchaseDao
import db.PurchasesDatabase
import db.PurchasesRepository
import javax.inject.Singleton

@Module
class PurchasesDatabaseModule {

    /**
     * There is no destructive fallback, so raising the schema version without a matching migration
     * makes Room throw on open rather than wipe stored purchases.
     */
    @Provides
    @Singleton
    fun providePurchasesDatabase(
        @ApplicationContext appContext: Context
    ): PurchasesDatabase = Room.databaseBuilder(
        appContext,
        PurchasesDatabase::class.java,
        "purchases_db"
    ).build()

    @Provides
    @Singleton
    fun providePurchaseDao(
        purchasesDatabase: PurchasesDatabase
    ): PurchaseDao = purchasesDatabase.purchaseDao

    @Provides
    @Singleton
    fun providePurchasesRepository(
        @ApplicationContext appContext: Context,
        purchaseDao: PurchaseDao
    ): PurchasesRepository = PurchasesRepository(appContext, purchaseDao)
}
