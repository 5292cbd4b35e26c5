package com.landetor.core.firebase

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Firebase access for the billing helper; nothing in this codebase calls a member yet.
 */
@Singleton
class FirebaseManager @Inject constructor(@ApplicationContext val context: Context)
