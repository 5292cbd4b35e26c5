/*
 * Binds two app-wide helpers. Utils is built from shared preferences, the application context and
 * the events helper; CurrencyConversionHelper is built from the context alone. Each is created
 * once per singleton component.
 */
package com.landetor.core.di.hilt.utils

import android.content.Context
import com.currencyconv.currencyconverter.CurrencyConversionHelper
import com.landetor.core.events.AppEventsHelper
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.utils.Utils
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class UtilsModule {

    @Provides
    @Singleton
    fun provideUtils(
        sharedPrefsManager: SharedPrefsManager,
        @ApplicationContext context: Context,
        appEventsHelper: AppEventsHelper
    ) = Utils(sharedPrefsManager, context, appEventsHelper)

    /**
     * The return type is inferred as CurrencyConversionHelper, and it receives the application
     * context, not a screen's.
     */
    @Provides
    @Singleton
    fun provideCurrencyConversionHelper(
        @ApplicationContext context: Context
    ) = CurrencyConversionHelper(context)
}
