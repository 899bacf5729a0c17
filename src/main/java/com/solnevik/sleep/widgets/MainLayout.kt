/*
 * Full-screen ViewGroup that paints a day or night background bitmap and places six known children
 * at spots given in a 1125 by 2436 reference design. Positions scale x by the view width and y by
 * the day bitmap height. Switching mode swaps the background and loads the matching SVGA animation
 * into the sound view, which keeps running only while MusicHelper reports playback. The dream ball
 * animation loads only when loadDreamBallSvg is called.
 */
package com.solnevik.sleep.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solnevik.sleep.R
import com.solnevik.sleep.ktx.debugToast
import com.solnevik.sleep.pages.music.MusicHelper

class MainLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Decoded on first use. Its height, not the view's, is the vertical scale for every child
     * position, in night mode as well.
     */
    private val dayBitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.main_bg_wait_sleep)
    }
    private val nightBitmap by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.main_bg_sleeping)
    }

    /**
     * Both views are looked up on first access and then cached, so that first access must come
     * after children with these ids are attached.
     */
    private val radioView: SVGAImageView by lazy { findViewById(R.id.ivSound) }
    private val dreamBallView: SVGAImageView by lazy { findViewById(R.id.svgDreamBall) }

    init {
        // A ViewGroup skips onDraw by default, so this is needed for the background bitmap to
        // appear.
        setWillNotDraw(false)
        // The shared parser is initialised here, before the first decodeFromAssets call that the
        // next line triggers.
        SVGAParser.shareParser().init(context)
        /**
         * 初始展示白天背景
         */
        loadDayBackground()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measuring the children provides the measuredWidth and measuredHeight that onLayout uses
        // for most of them.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    private var isDayModel = true

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var leftPadding = 0
        var topPadding = 0
        var rightPadding = 0
        var bottomPadding = 0
        // Each child is matched by id and placed in reference units. For example, at width 1080
        // and day bitmap height 2340, tvClock gets left 1080 * 30 / 1125 = 28 and top 2340 * 1500
        // / 2436 = 1440.
        for (child in children) {
            if (child.id == R.id.tvClock) {
                leftPadding = computeLeft(30)
                topPadding = computeTop(1500)
                rightPadding = leftPadding + child.measuredWidth
                bottomPadding = topPadding + child.measuredHeight
            }
            if (child.id == R.id.ivSound) {
                leftPadding = computeLeft(500)
                topPadding = computeTop(600)
                // The sound view's size comes from the 400 by 500 reference box, not from its
                // measured size.
                rightPadding = leftPadding + computeSoundWidth(400)
                bottomPadding = topPadding + computeSoundHeight(500)
            }
            if (child.id == R.id.tvAlarmClock) {
                leftPadding = computeLeft(20)
                topPadding = computeTop(1380)
                rightPadding = leftPadding + child.measuredWidth
                bottomPadding = topPadding + child.measuredHeight
            }
            if (child.id == R.id.ivCat) {
                leftPadding = computeLeft(780)
                topPadding = computeTop(1300)
                rightPadding = leftPadding + child.measuredWidth
                bottomPadding = topPadding + child.measuredHeight
            }
            // tvCatTips is anchored by its bottom-right corner, so longer text grows leftward and
            // upward from reference point (955, 1400).
            if (child.id == R.id.tvCatTips) {
                bottomPadding = computeTop(1400)
                rightPadding = computeLeft(955)
                topPadding = bottomPadding - child.measuredHeight
                leftPadding = rightPadding - child.measuredWidth
            }
            if (child.id == R.id.svgDreamBall) {
                leftPadding = computeLeft(850)
                topPadding = computeTop(813)
                rightPadding = leftPadding + child.measuredWidth
                bottomPadding = topPadding + child.measuredHeight
            }
            child.layout(leftPadding, topPadding, rightPadding, bottomPadding)
        }
    }

    private fun computeLeft(originLeft: Int): Int =
        (width * originLeft / 1125f).toInt()

    private fun computeTop(originTop: Int): Int =
        (dayBitmap.height * originTop / 2436f).toInt()

    private fun computeSoundWidth(originWidth: Int): Int =
        (width * originWidth / 1125f).toInt()

    private fun computeSoundHeight(originHeight: Int): Int =
        (dayBitmap.height * originHeight / 2436f).toInt()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bitmap is drawn at the origin at its decoded pixel size, without scaling to the
        // view.
        if (isDayModel) {
            canvas.drawBitmap(dayBitmap, 0f, 0f, null)
        } else {
            canvas.drawBitmap(nightBitmap, 0f, 0f, null)
        }
    }

    /**
     * 加载白天背景
     */
    fun loadDayBackground() {
        isDayModel = true
        invalidate()
        // Each call decodes the asset again and replaces the sound view's drawable.
        loadRadioSvg("dream_sound_wait_sleep.svga")
    }

    /**
     * 加载夜间背景
     */
    fun loadNightBackground() {
        isDayModel = false
        invalidate()
        loadRadioSvg("dream_sound_sleeping.svga")
    }

    private fun loadRadioSvg(src: String) {
        SVGAParser.shareParser().decodeFromAssets(
            "lobby/${src}",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    radioView.setImageDrawable(drawable)
                    // The animation starts first, then pauses at once when no music is playing,
                    // leaving a still frame visible.
                    radioView.startAnimation()
                    if (!MusicHelper.isPlaying()) {
                        pauseAnim()
                    }
                }

                override fun onError() {
                    // On failure the sound view keeps its previous drawable.
                    debugToast("decodeFromAssets error")
                }
            },
        )
    }

    private fun pauseAnim() {
        radioView.pauseAnimation()
        // This leaves frame 1 showing as the resting image while paused.
        radioView.stepToFrame(1, false)
    }

    private fun startAnim() {
        radioView.startAnimation()
    }

    /**
     * 音乐播放时保持动画播放
     * 音乐停止时则pause住
     */
    fun checkSoundAnim() {
        // The layout does not watch MusicHelper itself, so callers must invoke this whenever
        // playback starts or stops.
        if (!MusicHelper.isPlaying()) {
            pauseAnim()
        } else {
            startAnim()
        }
    }

    /**
     * Unlike the sound view, the dream ball plays regardless of music state.
     */
    fun loadDreamBallSvg() {
        SVGAParser.shareParser().decodeFromAssets(
            "svg/dream_ball.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    dreamBallView.setImageDrawable(drawable)
                    dreamBallView.startAnimation()
                }

                override fun onError() {
                    debugToast("decodeFromAssets error")
                }
            },
        )
    }
}
