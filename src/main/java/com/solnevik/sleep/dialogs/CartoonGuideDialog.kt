/*
 * Shows a full-screen, non-cancelable dialog that plays three animated cartoon pages in order,
 * read from assets under a folder chosen by the user's country. Each page is decoded
 * asynchronously, and only when decoding succeeds does it start playing and set a tap handler that
 * moves on to the next page. A tap counts only once the current animation has stopped. Finishing
 * the third page or pressing skip both end in finishGuide, which routes the user by their account
 * data and then closes both this dialog and its host activity.
 */
package com.solnevik.sleep.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solnevik.sleep.databinding.DialogCartoonGuideBinding
import com.solnevik.sleep.helpers.LanguageHelper
import com.solnevik.sleep.helpers.RouterHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.ktx.debugToast
import com.solnevik.sleep.pages.login.checkin.CheckInActivity
import me.simple.ktx.click
import me.simple.ktx.singleClick
import me.simple.nicedialog.NiceDialogFragment

class CartoonGuideDialog : NiceDialogFragment() {
    private val binding by lazy {
        DialogCartoonGuideBinding.inflate(layoutInflater)
    }

    /**
     * Decodes every cartoon page; it is lazy because requireContext() only works once the fragment
     * is attached.
     */
    private val parser: SVGAParser by lazy {
        SVGAParser(requireContext())
    }

    override fun onStart() {
        // The flag is added before super.onStart(), which is where a DialogFragment shows its
        // dialog, so the window is already full screen when it appears.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onStart()
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps are ignored, so the guide can only be left by skip or by
        // finishing the last page.
        setCancelable(false)
        SVGAParser.shareParser().init(requireContext())

        // Skip goes straight to the same exit as finishing page three, but it logs a different
        // event.
        binding.ivSkip.click {
            finishGuide()
            TrackHelper.onEvent("SkipCartoon")
        }
        // Starts the chain: page 1 hands off to page 2, and page 2 hands off to page 3.
        loadGuide1()
    }

    /**
     * With a country code of "de", the asset path would be guide/de/cartoon_1.svga, and pages 2
     * and 3 follow the same pattern.
     */
    private fun loadGuide1() {
        parser.decodeFromAssets(
            "guide/${LanguageHelper.getCountryLowercase()}/cartoon_1.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    binding.svgView.setImageDrawable(drawable)
                    binding.svgView.startAnimation()

                    // The tap listener is only set after a successful decode, so a page that fails
                    // to load has no way to move forward.
                    binding.svgView.click {
                        if (binding.svgView.isAnimating) {
                            return@click
                        }
                        loadGuide2()
                    }
                }

                // A failed decode only shows a debug toast and the page stays as it is; skip is
                // then the only way out.
                override fun onError() {
                    debugToast("parserSVGA error")
                }
            },
        )
    }

    private fun loadGuide2() {
        parser.decodeFromAssets(
            "guide/${LanguageHelper.getCountryLowercase()}/cartoon_2.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    binding.svgView.setImageDrawable(drawable)
                    binding.svgView.startAnimation()

                    binding.svgView.singleClick {
                        if (binding.svgView.isAnimating) {
                            return@singleClick
                        }
                        loadGuide3()
                    }
                }

                override fun onError() {
                    debugToast("parserSVGA error")
                }
            },
        )
    }

    private fun loadGuide3() {
        parser.decodeFromAssets(
            "guide/${LanguageHelper.getCountryLowercase()}/cartoon_3.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    binding.svgView.setImageDrawable(drawable)
                    binding.svgView.startAnimation()

                    // The completion event is logged before finishGuide, and only when the user
                    // reached this last page.
                    binding.svgView.singleClick {
                        if (binding.svgView.isAnimating) {
                            return@singleClick
                        }
                        TrackHelper.onEvent("FinishCartoonCourse")
                        finishGuide()
                    }
                }

                override fun onError() {
                    debugToast("parserSVGA error")
                }
            },
        )
    }

    private fun finishGuide() {
        // Navigation waits for the fetched user. Only zeroGuide == false leads to check-in; true
        // or null both go to the main screen, and in either case the dialog is dismissed and the
        // host activity finished.
        UserHelper.fetchUser {
            if (it.zeroGuide == false) {
                CheckInActivity.start(requireActivity())
                dismiss()
                requireActivity().finish()
            } else {
                RouterHelper.startToMain()
                dismiss()
                requireActivity().finish()
            }
        }
    }
}
