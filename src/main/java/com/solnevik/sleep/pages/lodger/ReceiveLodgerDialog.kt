/*
 * Full-screen dialog that presents one guest from a reward. It shows the guest's name as the
 * title, plays the guest's SVGA animation downloaded from a URL, and opens a detail dialog from a
 * second button. The view binding is inflated lazily on first access, so setData can fill the
 * views before or after onCreate sets them as the content. The confirm button only dismisses the
 * dialog.
 */
package com.solnevik.sleep.pages.lodger

import android.content.Context
import android.os.Bundle
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.beans.resp.RewardResult
import com.solnevik.sleep.databinding.DialogReceiveLodgerBinding
import me.simple.ktx.singleClick
import me.simple.nicedialog.NiceFullScreenDialog
import java.net.URL

/**
 * 获取房客页
 *
 */
class ReceiveLodgerDialog(context: Context) : NiceFullScreenDialog(context) {
    private val binding by lazy {
        DialogReceiveLodgerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val parser = SVGAParser.shareParser()
        parser.init(context)

        binding.btnSure.singleClick {
            dismiss()
        }
    }

    fun setData(data: RewardResult) {
        // Only the first guest is used; a null or empty guest list leaves the dialog unchanged.
        data.guest?.getOrNull(0)?.let {
            setData(it)
        }
    }

    fun setData(guest: GuestResult?) {
        binding.tvTitle.text = String.format("· %s ·", guest?.name)
        // The detail button gets its click handler only when the guest has material data; without
        // that data no handler is set here.
        guest?.materialData?.let {
            loadSVG(it)
            binding.btnLook.singleClick {
                LodgerDetailDialog(context).apply {
                    show()
                    setData(guest)
                }
            }
        }
    }

    private fun loadSVG(url: String) {
        if (url.isEmpty()) return
        val svgaParser = SVGAParser(context)
        // A new parser downloads and decodes the file. On success the drawable is set and started;
        // a failed decode leaves the image view as it was.
        svgaParser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                binding.ivLodger.setImageDrawable(drawable)
                binding.ivLodger.startAnimation()
            }

            override fun onError() {
            }
        })
    }

    override fun setDimAmount(): Float {
        return 0.85f
    }
}
