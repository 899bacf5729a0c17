/*
 * Factory object that builds a new LocationHelper on each call.
 */
package com.solnevik.sleep.pages.sleep

import com.solnevik.sleep.helpers.LocationHelper

object LocationHelperFactory : () -> LocationHelper {
    override fun invoke(): LocationHelper = LocationHelper()
}
