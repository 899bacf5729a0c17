// Stands in for the backend's avatar frames (apis/DormitoryApi.kt GetPictureFrame, UsePictureFrame,
// RemovePictureFrame): the frame catalogue and the dormitory shop's frames, which ones a user may
// wear, the worn one, and the frame pictures themselves.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.req.ItemsIdBody
import com.solnevik.sleep.beans.resp.AvatarBorderResult
import java.awt.BasicStroke
import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

object FrameRoutes : Routes() {
    /** A frame: free for everyone, or for keepers (VIP, sourceType 1) while their term runs. */
    class Frame(val id: String, val name: String, val describe: String, val vip: Boolean, val color: Int) {
        val materialData: String get() = StandInServer.baseUrl + "frames/$id.png"
    }

    val frames = listOf(
        Frame("1", "Crescent", "A frame for every sleeper", vip = false, color = 0xF2C94C),
        Frame("2", "Starry night", "Keepers wear it while their term runs", vip = true, color = 0x6C5CE7),
        Frame("3", "Golden cat", "Keepers wear it while their term runs", vip = true, color = 0xE2A23B)
    )

    /** The dormitory shop's frames, free to wear for whoever bought them. */
    private val dormitoryFrames = DormitoryShopRoutes.goods.filter { it.type.toInt() == BackpackRoutes.FRAME }
        .map { Frame(it.id.toString(), it.name, it.describe, vip = false, color = (it.id * 0x9E3779B1L).toInt() and 0xFFFFFF) }

    /** The frames [a] may choose from: the catalogue and the dormitory frames [a] bought. */
    fun framesOf(a: Account): List<Frame> = frames + dormitoryFrames.filter { it.id.toLong() in DormitoryRoutes.roommates[a].bag }

    /** The id of each user's worn frame, null for none. */
    class Wearing(var frameId: String? = null)

    private val worn = PerUser { Wearing() }

    private fun unlocked(a: Account, f: Frame) = !f.vip || a.isVip

    /** The frame the user wears now; a keepers' frame drops off when the VIP term ends. */
    fun wornFrame(a: Account): Frame? = framesOf(a).firstOrNull { it.id == worn[a].frameId && unlocked(a, it) }

    /** A ring in the frame's colour, drawn once per request. */
    private fun ring(color: Int): ByteArray {
        val image = BufferedImage(120, 120, BufferedImage.TYPE_INT_ARGB)
        image.createGraphics().apply {
            setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
            this.color = Color(color)
            stroke = BasicStroke(10f)
            drawOval(6, 6, 108, 108)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    init {
        route("/api/Main/GetPictureFrame") { req ->
            val a = req.user
            val wearing = wornFrame(a)
            ok(AvatarBorderResult(framesOf(a).map { f ->
                AvatarBorderResult.DetailsData(
                    itemsId = f.id, name = f.name, picture = f.materialData, describe = f.describe,
                    isUnlock = unlocked(a, f), overdueType = if (f.vip) 1 else 0, overdueTime = if (f.vip) a.vipUntil?.text() else null,
                    isUse = f === wearing, sourceType = if (f.vip) AvatarBorderResult.SOURCE_TYPE_VIP else null, materialData = f.materialData
                )
            }))
        }

        route("/api/Main/UsePictureFrame") { req ->
            val a = req.user
            val f = framesOf(a).firstOrNull { it.id == req.body<ItemsIdBody>().itemsId } ?: return@route fail(400, "No such frame")
            if (!unlocked(a, f)) return@route fail(504, "Open VIP to wear this frame")
            worn[a].frameId = f.id
            ok()
        }

        route("/api/Main/RemovePictureFrame") { req ->
            worn[req.user].frameId = null
            ok()
        }

        route("/frames/*") { req ->
            val f = (frames + dormitoryFrames).firstOrNull { req.path == "/frames/${it.id}.png" }
                ?: return@route Reply(404, "text/plain", "no frame ${req.path}".toByteArray())
            Reply(200, "image/png", ring(f.color))
        }
    }
}
