package com.solnevik.sleep.beans.resp

/**
 * The same endpoint asked for one dormitory by id answers in the same shape.
 */
typealias CircleUnReadNumResult = DormitoryCircleUnReadResult
