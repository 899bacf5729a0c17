/*
 * Shows a popup that slides up from the bottom and lists the white-noise tracks currently playing,
 * each with its own volume control. setData replaces the list that the adapter is bound to. When a
 * control changes, the new level is written onto the item and passed to MusicHelper.
 */
package com.solnevik.sleep.dialogs

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.WhiteNoiseResult
import com.solnevik.sleep.databinding.PopChangeVolumeBinding
import com.solnevik.sleep.pages.music.MusicHelper
import com.solnevik.sleep.pages.music.binders.ChangeVolumeItemBinder
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class ChangeVolumePop(context: Context) : BasePopupWindow(context) {

    private lateinit var binding: PopChangeVolumeBinding

    /**
     * The adapter below is built on this same list object, so setData must change it in place
     * rather than assign a new list.
     */
    private val items: MutableList<WhiteNoiseResult.DetailsData> = mutableListOf()
    private val adapter = MultiTypeAdapter(items)

    init {
        setContentView(R.layout.pop_change_volume)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopChangeVolumeBinding.bind(contentView)

        // The progress is divided by 100, so a progress of 50 becomes a volume of 0.5f. Every
        // listed entry whose id matches the changed item gets MusicHelper.setVolume, which means
        // duplicate ids are each updated.
        adapter.register(
            WhiteNoiseResult.DetailsData::class.java, ChangeVolumeItemBinder(onProgressChange = { progress, data ->
                run {
                    items.forEach {
                        if (it.id == data.id) {
                            data.volume = progress / 100F
                            MusicHelper.setVolume(it, data.volume)
                        }
                    }
                }
            })
        )

        binding.rvChangeVolume.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChangeVolumePop.adapter
        }
    }


    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    /**
     * Clears the list and refills it, then redraws every row. It does not touch binding, so it
     * works whether or not the view has been created yet.
     */
    fun setData(playingItems: List<WhiteNoiseResult.DetailsData>) {
        items.clear()
        items.addAll(playingItems)
        adapter.notifyDataSetChanged()
    }
}
