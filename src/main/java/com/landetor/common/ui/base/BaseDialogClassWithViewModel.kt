/*
 * Base for dialog fragments built on a data-binding layout: it inflates the binding and sets its
 * lifecycle owner, while the subclass supplies the view model and binds it in the two hooks.
 */
package com.landetor.common.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel

/**
 * Dialog counterpart of [BaseFragment]: the binding is inflated in onCreateView, then
 * onInitDependencyInjection and onInitDataBinding run before the subclass's onViewCreated body.
 */
abstract class BaseDialogClassWithViewModel<B : ViewDataBinding, VM : ViewModel>(
    @LayoutRes private val layoutId: Int
) : DialogFragment() {

    lateinit var viewBinding: B

    /**
     * Never assigned here, so reading it before the subclass sets it throws
     * UninitializedPropertyAccessException; setting it in onInitDependencyInjection makes it ready
     * for onInitDataBinding.
     */
    lateinit var viewModel: VM

    abstract fun onInitDependencyInjection()

    abstract fun onInitDataBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Expressions in the layout then follow the dialog's view lifecycle and stop updating when
        // that view is destroyed.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitDependencyInjection()
        onInitDataBinding()
    }

    fun requireCompatActivity(): AppCompatActivity = requireActivity() as AppCompatActivity
}
