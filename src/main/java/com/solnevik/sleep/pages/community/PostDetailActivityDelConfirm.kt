package com.solnevik.sleep.pages.community

/**
 * 删除确认：关闭弹窗并执行操作
 */
internal fun delConfirmAction(dialog: DelConfirmDialog, block: () -> Unit): (() -> Unit) ={
    dialog.dismiss()
    block()
}
