/*
 * The call screen chosen for each contact; contactId as primary key keeps one choice per contact.
 */
package com.landetor.core.database.callscreen.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "contact_call_screen_selection_table")
data class ContactCallScreenSelection(
    @PrimaryKey
    var contactId: String,
    var callScreenId: String,
    var isActive: Boolean
)
