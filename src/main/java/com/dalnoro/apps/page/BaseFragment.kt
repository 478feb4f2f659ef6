package com.dalnoro.apps.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Base of the native pages' fragments: the data binding inflated from layoutId (valid from
 * onCreateView to onDestroyView), then initView, initEventListener, initData and initObserver once
 * the view exists.
 */
abstract class BaseFragment<B : ViewDataBinding>(@LayoutRes val layoutId: Int) : Fragment() {

    var TAG: String = "BLC"

    private var _binding: B? = null

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    val binding: B
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the root itself.
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called in this order on every view creation, so a recreated view runs all four again.
        initView()
        initEventListener()
        initData()
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view. Dropping the binding lets the old views be collected.
        _binding = null
    }

    open fun initView() {
    }

    open fun initEventListener() {
    }

    open fun initData() {
    }

    open fun initObserver() {
    }
}
