/*
 * Holds a no-argument action whose body does nothing when invoked.
 */
package com.solnevik.sleep.beans.resp

internal val getAllDecorAction: () -> Unit = {

}
