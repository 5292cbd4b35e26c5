/*
 * Fills the unlocked-category dialog from its arguments and closes it when OK is tapped.
 */
package com.landetor.ringtones.ui.dialogs

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.ringtones.R
import com.squareup.picasso.Picasso

/**
 * Tells the user that the category of the "categoryName" and "categoryImage" arguments is
 * unlocked now (after a rewarded video).
 */
class DialogCategoryUnlocked : BaseDialogClass(R.layout.dialog_category_unlocked) {

    override fun onStart() {
        super.onStart()
        // The window size is set on every start, after super.onStart: full width, with the height
        // following the content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or a missing key becomes an empty string, so the text still
        // builds and the image step is skipped.
        val categoryName = arguments?.getString("categoryName").orEmpty()
        val categoryImage = arguments?.getString("categoryImage").orEmpty()
        view.requireViewById<TextView>(R.id.category_unlocked_text).text =
            getString(com.landetor.core.R.string.category_unlocked_text).replace("{{CATEGORY_NAME}}", categoryName)
        if (categoryImage.isNotEmpty())
            Picasso.get().load(categoryImage).into(view.requireViewById<ImageView>(R.id.category_unlocked_image))
        view.requireViewById<View>(R.id.category_unlocked_ok).setOnClickListener { dismiss() }
    }
}
