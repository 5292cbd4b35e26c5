package com.landetor.ringtones.ui.adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso

/**
 * app:imageUrl: loads the image of the url into the view (an empty url, or the text "null" of a
 * missing one, leaves the view as it is).
 */
@BindingAdapter("imageUrl")
fun loadImage(view: ImageView, url: String?) {
    if (url.isNullOrEmpty() || url == "null") return
    Picasso.get().load(url).into(view)
}

/**
 * app:categoriesList: hands the list to the CategoryListAdapter of the recycler view.
 */
@BindingAdapter("categoriesList")
fun setCategoriesList(recyclerView: RecyclerView, list: List<Any>?) {
    (recyclerView.adapter as? CategoryListAdapter)?.submitList(list)
}
