/*
 * A non-cancellable dialog whose bottom button counts down before it can close the dialog.
 * initView schedules a one-second tick. Each call to checkTimer decrements the counter and either
 * relabels the gray button with the seconds left and reschedules itself, or, at zero, turns the
 * button yellow and makes it dismiss.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import com.solnevik.sleep.R
import com.solnevik.sleep.base.ViewBindingDialog
import com.solnevik.sleep.databinding.DialogDormitoryCreatedBinding
import me.simple.ktx.click

/**
 *
 *@ClassName DormitoryCreatedDialog
 *@Description 脱单寝室获得参与资格弹窗
 */
class DormitoryCreatedDialog(context: Context): ViewBindingDialog<DialogDormitoryCreatedBinding>(context) {

    /**
     * Seconds left. The first tick makes this 4, so the label shows 4, 3, 2, 1, and the button is
     * enabled about five seconds after initView.
     */
    private var timeDuration = 5

    override fun initViewBinding(): DialogDormitoryCreatedBinding {
        return DialogDormitoryCreatedBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Back and outside taps cannot close it, so the enabled button is the only way out.
        setCancelable(false)
        binding.root.postDelayed({
            checkTimer()
        }, 1000)
    }

    private fun checkTimer() {
        timeDuration -= 1
        if (timeDuration <= 0) {
            binding.tvBottom.apply {
                text = String.format("进入我的寝室")
                setBackgroundResource(R.drawable.btn_dormitory_created_yellow)
                // The click handler is attached only at zero, so earlier taps do nothing.
                click {
                    dismiss()
                }
            }
        } else {
            binding.tvBottom.apply {
                text = String.format("进入我的寝室(%ss)", timeDuration)
                setBackgroundResource(R.drawable.btn_dormitory_created_gray)
            }
            // The chain of ticks continues only while the counter is still positive.
            binding.root.postDelayed({
                checkTimer()
            }, 1000)
        }
    }
}
