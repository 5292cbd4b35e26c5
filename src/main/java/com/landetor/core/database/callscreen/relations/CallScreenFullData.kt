/*
 * A call screen row with its favorite row attached by id; callScreenFavorites is null unless the
 * screen is a favorite.
 */
package com.landetor.core.database.callscreen.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.callscreen.entity.CallScreen
import com.landetor.core.database.callscreen.entity.CallScreenFavorites

data class CallScreenFullData(
    @Embedded
    val callScreen: CallScreen,
    @Relation(parentColumn = "id", entityColumn = "callScreenId")
    val callScreenFavorites: CallScreenFavorites?
)
