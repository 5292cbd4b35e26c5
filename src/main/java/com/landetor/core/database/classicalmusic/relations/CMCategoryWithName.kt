/*
 * Joins a SongCategoryName row to the SongCategory whose id equals its catNameId, so a category
 * name arrives with its category data; CategoryFullData embeds this pair and adds the unlock
 * state.
 */
package com.landetor.core.database.classicalmusic.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.landetor.core.database.classicalmusic.entity.SongCategory
import com.landetor.core.database.classicalmusic.entity.SongCategoryName

data class CMCategoryWithName(
    @Embedded
    val catName: SongCategoryName,
    @Relation(parentColumn = "catNameId", entityColumn = "id")
    val category: SongCategory
)
