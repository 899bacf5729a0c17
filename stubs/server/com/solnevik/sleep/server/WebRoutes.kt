// Stands in for the backend's web host: the H5 pages the app opens in WebActivity (agreement,
// privacy, report, feedback, help, weekly report, challenge and gift pages, which talk to the app
// through its __invoke__ prompt bridge) and the pictures the API answers name.
package com.solnevik.sleep.server

import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import javax.imageio.ImageIO

object WebRoutes : Routes() {
    /** What users sent from the feedback page, in order. */
    val feedback = mutableListOf<Pair<String, String>>()

    /** The URL of a page or picture of this host, e.g. page("qa.html"). */
    fun page(name: String) = StandInServer.baseUrl + "web/" + name

    /** A picture named for what it shows, e.g. picture("medal_1"); the host draws it on request. */
    fun picture(name: String) = page("$name.png")

    /** The bridge every page uses: the app answers prompt("__invoke__{cmd,args}") (pages/web/WebActivity). */
    private const val BRIDGE = """<script>
function invoke(cmd, args) { return prompt('__invoke__' + JSON.stringify({cmd: cmd, args: args || {}})); }
function user() { try { return JSON.parse(invoke('fetchUserInfo')); } catch (e) { return null; } }
function onPay(status) { invoke('showToast', {msg: status == 0 ? 'Paid' : 'Not paid'}); }
</script>"""

    private fun html(title: String, body: String) = Reply(
        200, "text/html; charset=utf-8",
        ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
            "<title>$title</title>$BRIDGE</head><body><h1>$title</h1>$body</body></html>").toByteArray()
    )

    private val pages: Map<String, () -> Reply> = mapOf(
        "agreement.html" to { html("User agreement", "<p>By using the app you agree to sleep on time and to treat other players kindly.</p>") },
        "privacy.html" to { html("Privacy policy", "<p>The app keeps your sleep records, profile and purchases to run its features. Nothing is sold.</p>") },
        "statistics.html" to {
            html("Sleep data", "<p id=\"who\"></p><script>var u = user(); document.getElementById('who').textContent = u ? 'User ' + u.userId : '';</script>" +
                "<p><a href=\"ylmjld://app/target\">Change my sleep target</a></p>")
        },
        "weekly.html" to { html("Weekly sleep report", "<p>Your week of sleep.</p><button onclick=\"invoke('shareWeb', {platform: 'system', title: 'My week', url: location.href, callback: 'onShare'})\">Share</button>") },
        "qa.html" to { html("Help", "<p>Questions about sleeping, naps and the hostel.</p><p><a href=\"ylmjld://app/feedback\">Send feedback</a></p>") },
        "widgets.html" to { html("Widgets", "<p>Long-press the home screen and add the sleep countdown widget.</p>") },
        "feedback.html" to {
            html("Feedback", "<form method=\"post\" action=\"/web/feedback\"><input type=\"hidden\" name=\"user\" id=\"user\">" +
                "<textarea name=\"text\"></textarea><button>Send</button></form>" +
                "<script>var u = user(); if (u) document.getElementById('user').value = u.userId;</script>")
        },
        "challenge.html" to { html("Daily sleep challenge", "<p>Sleep by your target tonight to share the pot.</p><a href=\"ylmjld://app/target\">Set my target</a>") },
        "gift.html" to {
            html("Dream gift bag", "<p>A bag of cat paws at a small price.</p>" +
                "<button onclick=\"invoke('startPay', {goodsId: '${AwardRoutes.MICRO_ID}', callback: 'onPay'})\">Buy</button>" +
                "<button onclick=\"invoke('finishPage')\">Close</button>")
        }
    )

    /** A 96 px square in a colour taken from the name, with its first letter. */
    private fun draw(name: String): ByteArray {
        val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        g.color = Color.getHSBColor((name.hashCode() and 0xff) / 255f, 0.45f, 0.95f)
        g.fillRoundRect(0, 0, 96, 96, 24, 24)
        g.color = Color.DARK_GRAY
        g.font = Font(Font.SANS_SERIF, Font.BOLD, 48)
        g.drawString(name.take(1).uppercase(), 32, 64)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    init {
        StandInServer.onReset { feedback.clear() }

        route("/web/feedback") { req ->
            val form = req.text.split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
            val text = form["text"].orEmpty().trim()
            if (text.isEmpty()) return@route html("Feedback", "<p>Please write something first.</p>")
            feedback += form["user"].orEmpty() to text
            html("Feedback", "<p>Thank you, we read every message.</p><button onclick=\"invoke('finishPage')\">Close</button>")
        }

        route("/web/*") { req ->
            val name = req.path.removePrefix("/web/")
            when {
                name.endsWith(".png") -> Reply(200, "image/png", draw(name.removeSuffix(".png")))
                else -> pages[name]?.invoke() ?: Reply(404, "text/plain", "no page $name".toByteArray())
            }
        }
    }
}
