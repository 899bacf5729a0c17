/*
 * A full-screen dialog that shows a dormitory's id, join password and share picture, then captures
 * that content area as a bitmap when any of four grid items is tapped. The caller fills it through
 * either setData overload and receives the capture through onShare. The avatar is loaded
 * independently from the user fetched by UserHelper.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.drawToBitmap
import coil.load
import com.binaryfork.spanny.Spanny
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.beans.resp.DormitoryMainResult
import com.solnevik.sleep.databinding.DialogLoversDormitoryShareBinding
import com.solnevik.sleep.helpers.UserHelper
import me.simple.ktx.dp2px
import me.simple.ktx.setTextColor
import me.simple.ktx.singleClick

class LoversDormitoryShareDialog(context: Context) :
    ViewBindingDialog<DialogLoversDormitoryShareBinding>(context) {
    /**
     * Receives the captured bitmap after the dialog has been dismissed; if it is null, the bitmap
     * is still drawn and then dropped.
     */
    var onShare: ((Bitmap) -> Unit)? = null
    override fun initViewBinding(): DialogLoversDormitoryShareBinding =
        DialogLoversDormitoryShareBinding.inflate(layoutInflater)

    override fun initView() {
        binding.ivBack.singleClick {
            dismiss()
        }
        // The avatar uses the fetched user's headimgurl, with 3dp converted to pixels and white
        // passed alongside it.
        UserHelper.fetchUser {
            binding.avatarView.loadAvatar(
                it.headimgurl,
                dp2px(3f).toInt(),
                Color.WHITE
            )
        }
        // Four item types share one layout and differ only in icon, label and colour. Every click
        // handler calls the same createBitmap, so onShare is never told which item was tapped.
        binding.brv.apply {
            register(R.layout.item_lovers_dormitory_share)
                .onBind { holder ->
                    holder.setImage(R.id.ivItem, R.drawable.ic_lovers_share_wx)
                    (holder.getView(R.id.tvItem) as TextView?)?.apply {
                        text = "微信"
                        setTextColor("#77CB9F")
                    }
                }
                .onItemClick {
                    createBitmap()
                }
            register(R.layout.item_lovers_dormitory_share)
                .onBind { holder ->
                    holder.setImage(R.id.ivItem, R.drawable.ic_lovers_share_wx_circle)
                    (holder.getView(R.id.tvItem) as TextView?)?.apply {
                        text = "朋友圈"
                        setTextColor("#9F99F9")
                    }
                }
                .onItemClick {
                    createBitmap()
                }
            register(R.layout.item_lovers_dormitory_share)
                .onBind { holder ->
                    holder.setImage(R.id.ivItem, R.drawable.ic_lovers_share_qq)
                    (holder.getView(R.id.tvItem) as TextView?)?.apply {
                        text = "QQ"
                        setTextColor("#73B1E8")
                    }
                }
                .onItemClick {
                    createBitmap()
                }
            register(R.layout.item_lovers_dormitory_share)
                .onBind { holder ->
                    holder.setImage(R.id.ivItem, R.drawable.ic_lovers_share_qzone)
                    (holder.getView(R.id.tvItem) as TextView?)?.apply {
                        text = "QQ空间"
                        setTextColor("#F3C356")
                    }
                }
                .onItemClick {
                    createBitmap()
                }
        }.buildGrid(4)
    }

    /**
     * Unpacks id, password and sharePicture from the result. A null result passes three nulls,
     * giving empty text and a null image load.
     */
    fun setData(data: DormitoryMainResult?) {
        setData(data?.id, data?.password, data?.sharePicture)
    }

    fun setData(dormitoryId: String?, pwd: String?, sharePic: String?) {
        binding.apply {
            // Builds three coloured spans, with the dormitory id in pink between two brown
            // phrases. A null id becomes empty, so only the two phrases remain.
            text2.text = Spanny()
                .append("在寝室搜索", ForegroundColorSpan(Color.parseColor("#6F594C")))
                .append(
                    dormitoryId ?: "",
                    ForegroundColorSpan(Color.parseColor("#F69393"))
                )
                .append("即可加入", ForegroundColorSpan(Color.parseColor("#6F594C")))

            // A null password fills %s with an empty string, leaving only the prefix.
            tvPWd.text = "加入寝室口令：%s".format(pwd ?: "")

            ivQrCode.load(sharePic) {
                // Keeps Coil from decoding into a hardware bitmap, which cannot be drawn onto the
                // software canvas that drawToBitmap uses for the capture.
                allowHardware(false)
            }
        }
    }

    private fun createBitmap() {
        // The capture runs before dismiss while the view is still laid out; drawToBitmap throws on
        // a view that has not been laid out.
        val bitmap = binding.contentLayout.drawToBitmap()
        dismiss()
        onShare?.invoke(bitmap)
    }

    /**
     * Both dimensions are MATCH_PARENT, so the dialog fills the window.
     */
    override fun setWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun setHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
}
