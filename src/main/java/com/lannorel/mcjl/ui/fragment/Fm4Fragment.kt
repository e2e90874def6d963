/*
 * Fragment with an empty initView that only inflates FragmentHomeBinding's layout.
 */
package com.lannorel.mcjl.ui.fragment

import com.lannorel.mcjl.databinding.FragmentHomeBinding
import com.lannorel.mcjl.ui.base.BaseFragment

class Fm4Fragment : BaseFragment<FragmentHomeBinding>() {
    override fun initView() {}
}
