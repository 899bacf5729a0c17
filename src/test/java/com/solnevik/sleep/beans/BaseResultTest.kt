/*
 * Checks BaseResult's status helpers on results built with only a status and data set.
 */
package com.solnevik.sleep.beans

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BaseResultTest {
    private fun result(status: Int, data: String? = "x") = BaseResult<String>().also {
        it.status = status
        it.data = data
    }

    @Test
    fun successNeedsStatus200AndData() {
        assertTrue(result(200).isSuccess())
        // Status 200 with null data is a failure, yet respIsFail stays false.
        assertTrue(result(200, null).isFailure())
        assertFalse(result(200, null).respIsFail())
        assertTrue(result(500).isFailure())
    }

    @Test
    fun shortfallAndGateStatuses() {
        // Of 500 to 506, exactly 501, 502 and 503 count as a coin shortfall.
        assertEquals(listOf(501, 502, 503), (500..506).filter { result(it).coinNotEnough() })
        assertTrue(result(504).needOpenVip())
        assertTrue(result(505).needBindPhone())
        assertFalse(result(504).coinNotEnough())
    }
}
