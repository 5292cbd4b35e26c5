/*
 * Builds the navigation action from the category screen to the ringtones screen, carrying the
 * chosen category as five arguments.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.landetor.ringtones.R
import kotlin.Int
import kotlin.String

public class CategoryFragmentDirections private constructor() {
  /**
   * This is a data class, so two directions with the same five values are equal. Only the
   * companion factory can create one.
   */
  private data class ActionCategoryFragment2ToRingtonesFragment(
    public val categoryId: String,
    public val categoryName: String,
    public val numberOfRingtones: Int,
    public val imageUrl: String,
    public val categoryColor: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_categoryFragment2_to_ringtonesFragment

    /**
     * Each read builds a new Bundle. Its keys must match the argument names the ringtones
     * destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        result.putString("categoryName", this.categoryName)
        // numberOfRingtones is the only Int; the other four values go in as Strings.
        result.putInt("numberOfRingtones", this.numberOfRingtones)
        result.putString("imageUrl", this.imageUrl)
        result.putString("categoryColor", this.categoryColor)
        return result
      }
  }

  public companion object {
    public fun actionCategoryFragment2ToRingtonesFragment(
      categoryId: String,
      categoryName: String,
      numberOfRingtones: Int,
      imageUrl: String,
      categoryColor: String
    ): NavDirections = ActionCategoryFragment2ToRingtonesFragment(categoryId, categoryName,
        numberOfRingtones, imageUrl, categoryColor)
  }
}
