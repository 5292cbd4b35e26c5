/*
 * A Dagger module for call-screen storage. It provides a Room database stored in the file
 * call_screen_db, then the DAO taken from that database, then a repository built from the DAO and
 * the application context. Each binding is @Singleton, so the DAO and the repository share one
 * database instance within their component.
 */
package com.landetor.core.di.hilt.databases

import android.content.Context
import androidx.room.Room
import com.landetor.core.database.callscreen.CallScreenDAO
import com.landetor.core.database.callscreen.CallScreenDatabase
import com.landetor.core.database.callscreen.repository.CallScreenRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class CallScreenDatabaseModule {

    /**
     * fallbackToDestructiveMigration: a schema version change with no migration recreates the
     * tables empty instead of failing to open.
     */
    @Provides
    @Singleton
    fun provideCallScreenDatabase(
        @ApplicationContext context: Context
    ): CallScreenDatabase = Room.databaseBuilder(
        context, CallScreenDatabase::class.java, "call_screen_db"
    ).fallbackToDestructiveMigration().build()

    /**
     * The DAO comes from the injected database rather than a second builder, so it works on the
     * same database.
     */
    @Provides
    @Singleton
    fun provideCallScreenDao(callScreenDatabase: CallScreenDatabase): CallScreenDAO = callScreenDatabase.getCallScreenDao()

    /**
     * No return type is declared, so Kotlin infers CallScreenRepository, and that inferred type is
     * the key Dagger binds.
     */
    @Provides
    @Singleton
    fun provideCallScreenRepository(
        @ApplicationContext context: Context,
        callScreenDAO: CallScreenDAO
    ) = CallScreenRepository(context, callScreenDAO)
}
