/*
 * Binds the view made from dialog_user_subscribed and dismisses the dialog when its OK button is
 * tapped.
 */
package com.landetor.classes.ui.dialog

import android.os.Bundle
import android.view.View
import com.landetor.classes.R
import com.landetor.classes.databinding.DialogUserSubscribedBinding
import com.landetor.common.ui.base.BaseDialogClass

/**
 * Thanks the user after a subscription was bought.
 */
class DialogUserSubscribed : BaseDialogClass(R.layout.dialog_user_subscribed) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind wraps the existing view. The binding is local, but the click listener stays on the
        // button.
        val binding = DialogUserSubscribedBinding.bind(view)
        binding.okBtn.setOnClickListener { dismiss() }
    }
}
