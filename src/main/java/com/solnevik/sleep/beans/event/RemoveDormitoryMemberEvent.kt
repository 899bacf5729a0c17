package com.solnevik.sleep.beans.event

/**
 * 请退
 */
class RemoveDormitoryMemberEvent
