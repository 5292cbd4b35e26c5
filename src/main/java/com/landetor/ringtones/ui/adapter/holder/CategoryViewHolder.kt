/*
 * Fills a category row from a CategoryFullData each time the holder is bound. It sets the name,
 * the count, the premium badge and the image, so none of these keep values from a recycled row.
 */
package com.landetor.ringtones.ui.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landetor.common.ui.constants.CategoryLockTypeEnum
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.ringtones.R
import com.squareup.picasso.Picasso

/**
 * A category row (category_list_item): image, name, number of ringtones, and the premium badge
 * of a locked category for a user who is not premium.
 */
class CategoryViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.category_list_item, parent, false)) {

    val itemWrapper: View = itemView.requireViewById(R.id.item_wrapper)
    val categoryImage: ImageView = itemView.requireViewById(R.id.category_image)
    val categoryName: TextView = itemView.requireViewById(R.id.category_name)
    val categoryDescription: TextView = itemView.requireViewById(R.id.category_description)
    val premiumButton: View = itemView.requireViewById(R.id.premiumButton)

    fun bind(item: CategoryFullData, userIsPremium: Boolean) {
        categoryName.text = item.catName.catName.toString()
        // The category's number_of_ringtones is the format argument of the
        // number_of_ringtones_label string.
        categoryDescription.text = itemView.context.getString(
            com.landetor.core.R.string.number_of_ringtones_label, item.category.number_of_ringtones
        )
        // A FREE category never shows the badge. A locked one shows it only while userIsPremium is
        // false; for example, a locked category and a premium user give GONE.
        premiumButton.visibility =
            if (!userIsPremium && item.category.lock_type != CategoryLockTypeEnum.FREE.value) View.VISIBLE else View.GONE
        if (item.category.image_url.isNotEmpty()) {
            Picasso.get().load(item.category.image_url).into(categoryImage)
        } else {
            // With no URL, a load still pending from the row's previous category is cancelled and
            // its image is cleared, so a recycled row does not show another category's picture.
            Picasso.get().cancelRequest(categoryImage)
            categoryImage.setImageDrawable(null)
        }
    }
}
