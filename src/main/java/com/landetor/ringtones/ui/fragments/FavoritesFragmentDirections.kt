/*
 * Builds the action from the favorites screen to the single ringtone screen, carrying one
 * RingtoneFullData.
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
import kotlin.Suppress


public class FavoritesFragmentDirections private constructor() {

  private data class ActionFavoritesFragmentToSingleRingtoneFragment2(
    public val ringtoneFullData: RingtoneFullData
  ) : NavDirections {
    public override val actionId: Int = R.id.action_favoritesFragment_to_singleRingtoneFragment2

    /**
     * The argument is stored as Parcelable if RingtoneFullData implements it, otherwise as
     * Serializable; if it implements neither, reading arguments throws
     * UnsupportedOperationException. The test is on the class, not on the instance, so the same
     * branch is taken every time.
     */
    public override val arguments: Bundle
      /**
       * The suppressed warning concerns the casts below. They hold at run time because the class
       * test before each one has already passed.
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
    public fun actionFavoritesFragmentToSingleRingtoneFragment2(ringtoneFullData: RingtoneFullData): NavDirections =
        ActionFavoritesFragmentToSingleRingtoneFragment2(ringtoneFullData)
  }
}
