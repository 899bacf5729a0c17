package com.solnevik.sleep.beans.event

import com.solnevik.sleep.beans.resp.HostelResult

/**
 * 宿舍数据变更通知
 */
class HostelDataChangedEvent(val data: HostelResult?)
