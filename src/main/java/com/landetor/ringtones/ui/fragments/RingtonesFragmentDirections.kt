/*
 * Builds the action from a category's ringtone list to the single ringtone screen, with the tapped
 * RingtoneFullData as its one argument.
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


public class RingtonesFragmentDirections private constructor() {

  /**
   * Two directions are equal when their wrapped RingtoneFullData values are equal, since this is a
   * data class. The companion factory is the only way to create one.
   */
  private data class ActionRingtonesFragmentToSingleRingtoneFragment(
    public val ringtoneFullData: RingtoneFullData
  ) : NavDirections {
    public override val actionId: Int = R.id.action_ringtonesFragment_to_singleRingtoneFragment

    /**
     * The value is stored under the key ringtoneFullData, using the first interface its class
     * implements, Parcelable before Serializable. If it implements neither, reading this property
     * throws UnsupportedOperationException.
     */
    public override val arguments: Bundle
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
    public fun actionRingtonesFragmentToSingleRingtoneFragment(ringtoneFullData: RingtoneFullData): NavDirections =
        ActionRingtonesFragmentToSingleRingtoneFragment(ringtoneFullData)
  }
}
