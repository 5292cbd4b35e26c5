/*
 * Displays the language list with a back button. Services are pulled from the application's entry
 * point into lateinit fields. onInitDataBinding then passes them, together with the application
 * context, to a view model scoped to this fragment. The adapter is built around that view model
 * and filled with the fixed list from LanguageUtils. Reading any of these fields before both init
 * hooks have run throws.
 */
package com.landetor.classes.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landetor.classes.R
import com.landetor.classes.databinding.FragmentLanguagesBinding
import com.landetor.classes.di.DynamicModuleDependencies
import com.landetor.classes.ui.adapter.LanguagesAdapter
import com.landetor.classes.ui.viewmodel.LanguagesViewModel
import com.landetor.core.sharedprefs.SharedPrefsManager
import com.landetor.core.usersettings.UserSettings
import com.landetor.core.utils.language.LanguageUtils
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LanguagesFragment : Hilt_LanguagesFragment<FragmentLanguagesBinding, LanguagesViewModel>(
    R.layout.fragment_languages
) {

    private lateinit var linearLayoutManager: LinearLayoutManager

    lateinit var viewAdapter: LanguagesAdapter

    lateinit var sharedPrefsManager: SharedPrefsManager

    lateinit var userSettings: UserSettings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.backButton.setOnClickListener {
            // Back navigation is handed to the activity, so this button acts like the system back
            // key.
            requireActivity().onBackPressed()
        }
    }


    override fun onInitDependencyInjection() {
        val dynamicModuleDependencies = EntryPoints.get(requireActivity().application, DynamicModuleDependencies::class.java)
        sharedPrefsManager = dynamicModuleDependencies.sharedPrefsManager()
        userSettings = dynamicModuleDependencies.userSettings()
    }

    override fun onInitDataBinding() {
        val model = viewModels<LanguagesViewModel>().value
        // The application context is passed rather than the activity, since the view model can
        // outlive this fragment's view.
        model.initDependencies(sharedPrefsManager, userSettings, requireContext().applicationContext)
        viewModel = model

        // This must follow the assignment above, because the adapter is built with the view model
        // that was just set.
        viewAdapter = LanguagesAdapter(viewModel)
        viewAdapter.submitList(LanguageUtils.getLanguageList())
        linearLayoutManager = LinearLayoutManager(context)
        viewBinding.languageList.adapter = viewAdapter
        viewBinding.languageList.layoutManager = linearLayoutManager
        (viewBinding.languageList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
