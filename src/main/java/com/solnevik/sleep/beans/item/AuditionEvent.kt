package com.solnevik.sleep.beans.item

import com.solnevik.sleep.beans.resp.WhiteNoiseResult

/**
 * Description: 试听事件
 */
data class AuditionEvent(val item: WhiteNoiseResult.DetailsData)
