/*
 * Claims a daily reward: it runs the receive request on the IO dispatcher, then either shows the
 * error message or marks the item received and refreshes its row.
 */
package com.solnevik.sleep.pages.award

import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.beans.req.LongIdBody
import com.solnevik.sleep.beans.resp.DonateDataResult
import com.solnevik.sleep.ktx.showTopToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 领取每天的成就
private suspend fun receiveEveryDayAward(
    item: DonateDataResult.DonateDailyData,
    adapter: MultiTypeAdapter,
    position: Int,
    body: LongIdBody
) {
    // withContext returns to the caller's dispatcher after the request, so the toast and the
    // adapter update run there.
    val result = withContext(Dispatchers.IO) {
        requestReceiveEveryDay(body)
    }
    if (result.respIsFail()) {
        showTopToast(result.msg)
    } else {
        // The flag changes only on success, so a failed claim leaves the row as it was.
        item.isReceive = true
        adapter.notifyItemChanged(position)
    }
}
