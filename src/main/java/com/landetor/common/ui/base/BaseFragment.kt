package com.landetor.common.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Inflates [layoutId] through data binding, then calls onInitDependencyInjection and
 * onInitDataBinding, in that order, before the subclass's onViewCreated body runs.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(
    @LayoutRes private val layoutId: Int
) : Fragment() {

    lateinit var viewBinding: B

    // Subclasses use both `viewModel` and getViewModel()/setViewModel(); the property's JVM
    // accessors are renamed so the two forms don't clash.
    @get:JvmName("viewModelProperty")
    @set:JvmName("viewModelProperty")
    lateinit var viewModel: VM

    fun getViewModel(): VM = viewModel

    fun setViewModel(viewModel: VM) {
        this.viewModel = viewModel
    }

    abstract fun onInitDependencyInjection()

    abstract fun onInitDataBinding()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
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
