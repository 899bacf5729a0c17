/*
 * A full-screen dialog that shows a reward picture and a name taken from a GuestResult, dimming
 * the background behind it. Its button simply closes it.
 */
package com.solnevik.sleep.pages.dormitory.dialogs

import android.content.Context
import android.os.Bundle
import coil.load
import com.solnevik.sleep.beans.resp.GuestResult
import com.solnevik.sleep.databinding.DialogDormitoryAwardBinding
import me.simple.ktx.click
import me.simple.nicedialog.NiceFullScreenDialog

/**
 *
 *@ClassName DormitoryAwardDialog
 *@Description 脱单寝室获奖奖励弹窗
 */
class DormitoryAwardDialog(context: Context): NiceFullScreenDialog(context) {

    private val binding by lazy {
        DialogDormitoryAwardBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.btnReceive.click {
            dismiss()
        }
    }

    /**
     * binding is lazy and is the same one used in onCreate, so this can be called before or after
     * show. For example, name "Li" displays as "·Li·".
     */
    fun setData(data: GuestResult?) {
        // A null result leaves the views unchanged.
        data?:return
        // 名片
        binding.ivAward.load(data.picture)
        // 嘉宾
        binding.tvName.text = String.format("·%s·", data.name)
    }

    override fun setDimAmount(): Float {
        // 80% dimming of the content behind the dialog.
        return 0.8F
    }
}
