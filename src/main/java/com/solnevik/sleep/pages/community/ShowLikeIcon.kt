/*
 * Function object that shows the static ivLike image and hides svgLikeView on the bound
 * post-detail layout.
 */
package com.solnevik.sleep.pages.community

import com.solnevik.sleep.databinding.ActivityPostDetailBinding
import me.simple.ktx.gone
import me.simple.ktx.visible

internal class ShowLikeIcon(private val binding: ActivityPostDetailBinding) : () -> Unit {
    override fun invoke() {
        binding.ivLike.visible()
        binding.svgLikeView.gone()
    }
}
