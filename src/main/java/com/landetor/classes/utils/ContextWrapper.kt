/*
 * wrap copies the context's configuration, sets newLocale on the copy, and returns a wrapper
 * around a context built from it. The original context's configuration is left unchanged.
 */
package com.landetor.classes.utils

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

/**
 * A context whose resources resolve in a given locale.
 */
class ContextWrapper(base: Context) : android.content.ContextWrapper(base) {

    companion object {
        fun wrap(context: Context, newLocale: Locale): ContextWrapper {
            val configuration = Configuration(context.resources.configuration)
            // This also changes the JVM-wide default Locale, so formatting anywhere in the process
            // follows newLocale.
            Locale.setDefault(newLocale)
            configuration.setLocale(newLocale)
            configuration.setLocales(LocaleList(newLocale))
            return ContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
