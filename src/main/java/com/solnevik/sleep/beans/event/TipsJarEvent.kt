/*
 * Bodyless class holding no data; its type is its only content.
 */
package com.solnevik.sleep.beans.event

class TipsJarEvent
