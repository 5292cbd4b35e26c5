/*
 * Carries the one required ringtoneFullData argument of the single ringtone screen in both
 * directions. toBundle and toSavedStateHandle write it under the key ringtoneFullData; fromBundle
 * and fromSavedStateHandle read it back and refuse a missing or null value. Writing picks
 * Parcelable before Serializable by testing the class, while reading only needs one of the two
 * interfaces.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import java.io.Serializable
import java.lang.IllegalArgumentException
import java.lang.UnsupportedOperationException
import kotlin.Suppress
import kotlin.jvm.JvmStatic

public data class SingleRingtoneFragmentArgs(
  public val ringtoneFullData: RingtoneFullData
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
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

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    // Makes the same choice of interface as toBundle, but stores the value in a SavedStateHandle
    // under the same key.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RingtoneFullData::class.java)) {
      result.set("ringtoneFullData", this.ringtoneFullData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RingtoneFullData::class.java)) {
      result.set("ringtoneFullData", this.ringtoneFullData as Serializable)
    } else {
      throw UnsupportedOperationException(RingtoneFullData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): SingleRingtoneFragmentArgs {
      // The class loader is set before reading so that a parcelled RingtoneFullData, an app class,
      // can be recreated from the bundle.
      bundle.setClassLoader(SingleRingtoneFragmentArgs::class.java.classLoader)
      val __ringtoneFullData : RingtoneFullData?
      if (bundle.containsKey("ringtoneFullData")) {
        if (Parcelable::class.java.isAssignableFrom(RingtoneFullData::class.java) ||
            Serializable::class.java.isAssignableFrom(RingtoneFullData::class.java)) {
          // The untyped, deprecated Bundle.get serves both storage forms. A value of another type
          // makes the cast throw ClassCastException.
          __ringtoneFullData = bundle.get("ringtoneFullData") as RingtoneFullData?
        } else {
          throw UnsupportedOperationException(RingtoneFullData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails here; for example, a bundle built with
        // putParcelable("ringtoneFullData", null).
        if (__ringtoneFullData == null) {
          throw IllegalArgumentException("Argument \"ringtoneFullData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key fails too, because the argument has no default.
        throw IllegalArgumentException("Required argument \"ringtoneFullData\" is missing and does not have an android:defaultValue")
      }
      return SingleRingtoneFragmentArgs(__ringtoneFullData)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SingleRingtoneFragmentArgs {
      val __ringtoneFullData : RingtoneFullData?
      if (savedStateHandle.contains("ringtoneFullData")) {
        if (Parcelable::class.java.isAssignableFrom(RingtoneFullData::class.java) ||
            Serializable::class.java.isAssignableFrom(RingtoneFullData::class.java)) {
          // get returns null for a stored null. The contains check above has already ruled out a
          // missing key, so null here can only mean a stored null.
          __ringtoneFullData = savedStateHandle.get<RingtoneFullData?>("ringtoneFullData")
        } else {
          throw UnsupportedOperationException(RingtoneFullData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__ringtoneFullData == null) {
          throw IllegalArgumentException("Argument \"ringtoneFullData\" is marked as non-null but was passed a null value")
        }
      } else {
        // Either failure throws IllegalArgumentException, just as in fromBundle.
        throw IllegalArgumentException("Required argument \"ringtoneFullData\" is missing and does not have an android:defaultValue")
      }
      return SingleRingtoneFragmentArgs(__ringtoneFullData)
    }
  }
}
