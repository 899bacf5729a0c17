/*
 * Activity base whose onCreate builds the subclass binding, makes its root the content view, then
 * calls initView, initListener and initData in that order.
 */
package com.solnevik.sleep.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class ViewBindingActivity<T : ViewBinding> : BaseActivity() {

    /**
     * Unset until onCreate runs; reading it earlier throws.
     */
    lateinit var binding: T

    abstract fun initViewBinding(): T

    abstract fun initData()

    abstract fun initView()

    abstract fun initListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = initViewBinding()
        setContentView(binding.root)
        //初始化View
        initView()
        //初始化监听
        initListener()
        //初始化数据
        initData()
    }
}
