/*
 * Room table row for one purchase, keyed by skuID, with its purchase time and state.
 */
package db

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity()
class PurchaseObject(
    @PrimaryKey(autoGenerate = false)
    var skuID: String = "",

    @NonNull
    var timeOfPurchase: Long,

    @NonNull
    var purchaseState: Int
)
