/*
 * Shows a community guide screen that logs a show event, sets a center-cropped background image,
 * marks the guide as seen in SpConfig, and waits for the enter button to open
 * CommunityMainActivity.
 */
package com.solnevik.sleep.pages.community

import android.content.Context
import android.content.Intent
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.configs.SpConfig
import com.solnevik.sleep.databinding.ActivityCommunityGuideBinding
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.loadBitmap
import com.solnevik.sleep.widgets.drawables.CenterCropDrawable
import me.simple.ktx.singleClick

class CommunityGuideActivity : ViewBindingActivity<ActivityCommunityGuideBinding>() {


    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CommunityGuideActivity::class.java));
        }
    }

    override fun initViewBinding(): ActivityCommunityGuideBinding {
        return ActivityCommunityGuideBinding.inflate(layoutInflater);
    }

    override fun initView() {
        TrackHelper.onEvent("CM.Guide.Show");
        adaptBar();
        loadBitmap(R.drawable.bg_community_guide) {
            // The root background is set only when the loadBitmap callback runs.
            binding.root.background = CenterCropDrawable().apply {
                setBitmap(it);
            };
        }
        // This flag is set while the view is built, so the guide counts as seen even if enter is
        // never tapped.
        SpConfig.communityIsGuide = true;
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.btnEnter.singleClick {
            CommunityMainActivity.start(requireActivity());
            // Finishing removes the guide from the back stack, so back from the main screen skips
            // it.
            finish();
        }
    }

    /**
     * Because super is not called, the back press is ignored.
     */
    override fun onBackPressed() {
        // 不允许返回
    }
}
