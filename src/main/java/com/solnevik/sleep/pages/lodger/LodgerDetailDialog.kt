/*
 * Presents one GuestResult in a dialog whose background is dimmed by 0.8. It shows the name, an
 * image loaded with Coil from picture, the description and the tag text. It also adds one list row
 * for each string in xg. Because the binding is lazy, setData fills the same views whether it runs
 * before or after onCreate sets them as content.
 */
package com.solnevik.sleep.pages.lodger

import android.content.Context
import android.os.Bundle
import coil.load
import com.solnevik.sleep.R
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.databinding.DialogLodgerDetailBinding
import me.simple.nicedialog.NiceDialog

/**
 * 租客详情
 * */
class LodgerDetailDialog(context: Context) : NiceDialog(context) {
    private val binding by lazy {
        DialogLodgerDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun setDimAmount(): Float = 0.8f


    fun setData(item: GuestResult) {
        binding.apply {
            tvLodger.text = item.name
            //图片
            ivLodger.load(item.picture)
            tvLodgerDesc.text = item.describe
            tvTag.text = item.lyContent

            // When xg is null nothing is registered here, but buildLinear still runs below.
            item.xg?.forEach {
                brv.register(R.layout.item_lodger_detail_condition)
                    .onBind { h ->
                        h.setText(R.id.tvItem, it)
                    }
            }
            brv.buildLinear()
        }
    }
}
