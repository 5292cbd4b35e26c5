/*
 * Builds the two actions that leave the search screen. One goes to a category's ringtones with
 * five category arguments; the other goes to the single ringtone screen with one RingtoneFullData.
 * Each action is a private data class that callers reach only through its companion factory.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.ringtones.R
import java.io.Serializable
import java.lang.UnsupportedOperationException
import kotlin.Int
import kotlin.String
import kotlin.Suppress

public class SearchFragmentDirections private constructor() {
  private data class ActionSearchFragmentToRingtonesFragment(
    public val categoryId: String,
    public val categoryName: String,
    public val numberOfRingtones: Int,
    public val imageUrl: String,
    public val categoryColor: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_searchFragment_to_ringtonesFragment

    /**
     * The keys must match the ringtones destination's argument names. A new Bundle is built on
     * every read, with numberOfRingtones as an Int and the other four values as Strings.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        result.putString("categoryName", this.categoryName)
        result.putInt("numberOfRingtones", this.numberOfRingtones)
        result.putString("imageUrl", this.imageUrl)
        result.putString("categoryColor", this.categoryColor)
        return result
      }
  }

  private data class ActionSearchFragmentToSingleRingtoneFragment(
    public val ringtoneFullData: RingtoneFullData
  ) : NavDirections {
    public override val actionId: Int = R.id.action_searchFragment_to_singleRingtoneFragment

    /**
     * Parcelable wins over Serializable when RingtoneFullData implements both. If it implements
     * neither, this getter throws UnsupportedOperationException.
     */
    public override val arguments: Bundle
      /**
       * The class test checks each cast below before it runs, which is why their warning is
       * silenced.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RingtoneFullData::class.java)) {
          result.putParcelable("ringtoneFullData", this.ringtoneFullData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RingtoneFullData::class.java)) {
          result.putSerializable("ringtoneFullData", this.ringtoneFullData as Serializable)
        } else {
          throw UnsupportedOperationException(RingtoneFullData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionSearchFragmentToRingtonesFragment(
      categoryId: String,
      categoryName: String,
      numberOfRingtones: Int,
      imageUrl: String,
      categoryColor: String
    ): NavDirections = ActionSearchFragmentToRingtonesFragment(categoryId, categoryName,
        numberOfRingtones, imageUrl, categoryColor)

    /**
     * Both factories return the plain NavDirections type, so callers see only actionId and
     * arguments.
     */
    public fun actionSearchFragmentToSingleRingtoneFragment(ringtoneFullData: RingtoneFullData):
        NavDirections = ActionSearchFragmentToSingleRingtoneFragment(ringtoneFullData)
  }
}
