/*
 * Lets the user pick one of three appearance modes and applies the choice by recreating the
 * activity. User settings come from the application's entry point rather than field injection.
 * onInitDependencyInjection must therefore run before onInitDataBinding, which hands those
 * settings to a view model scoped to this dialog. On view creation the stored index checks the
 * matching radio button, and each later change is saved through the view model before the activity
 * restarts.
 */
package com.landetor.classes.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import com.landetor.classes.R
import com.landetor.classes.databinding.DialogSystemThemeBinding
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.classes.ui.viewmodel.DialogSystemThemeViewModel
import com.landetor.common.ui.base.BaseDialogClassWithViewModel
import com.landetor.core.usersettings.UserSettings
import dagger.hilt.EntryPoints
import timber.log.Timber

class DialogSystemTheme : BaseDialogClassWithViewModel<DialogSystemThemeBinding, DialogSystemThemeViewModel>(
    layoutId = R.layout.dialog_system_theme
) {

    lateinit var userSettings: UserSettings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.cancelBtn.setOnClickListener {
            dismiss()
        }

        val currentSelection = viewModel.ReturnActiveSelectionIndex()

        // The stored index is used directly as a child position, so the group's children must be
        // radio buttons ordered as in the mapping below, or the cast throws.
        val radioButton: RadioButton = viewBinding.radioBtnGroup.getChildAt(currentSelection) as RadioButton
        radioButton.isChecked = true

        // The listener is attached only after the preselection above, so the initial check does
        // not save a mode or recreate the activity.
        viewBinding.radioBtnGroup.setOnCheckedChangeListener { group, checkedId ->
            Timber.tag("radioBtnGroup")
            // Light maps to 0 and dark to 1. Any other checked id, such as a third button, maps to
            // 2.
            val selection = when (checkedId) {
                R.id.lightRadioBtn -> {
                    0
                }
                R.id.darkRadioBtn -> {
                    1
                }
                else -> {
                    2
                }
            }

            viewModel.SetNewSelectionMode(selection)

            Timber.i("radioBtnGroup---> %s", checkedId)

            requireActivity().recreate()

            dismiss()

        }


    }

    override fun onInitDataBinding() {
        val model = viewModels<DialogSystemThemeViewModel>().value
        model.initDependencies(userSettings)
        viewModel = model
        viewBinding.viewModel = viewModel
    }


    override fun onInitDependencyInjection() {
        val dynamicModuleDependencies = EntryPoints.get(requireActivity().application, DynamicModuleDependencies::class.java)

        userSettings = dynamicModuleDependencies.userSettings()
    }

}
