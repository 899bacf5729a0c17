package com.solnevik.sleep.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<T : ViewBinding> : BaseFragment() {

    lateinit var binding: T

    abstract fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // A new binding is made each time the view is created, so the init methods below always
        // work on the current view.
        binding = initViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化View
        initView()
        //初始化监听
        initListener()
        //初始化数据
        initData()
    }
}
