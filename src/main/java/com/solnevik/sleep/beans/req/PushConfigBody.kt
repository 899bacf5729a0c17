/*
 * Request body holding five mutable boolean flags, serialized by kotlinx.serialization under their
 * property names.
 */
package com.solnevik.sleep.beans.req

import kotlinx.serialization.Serializable

@Serializable
class PushConfigBody(
    var zan: Boolean,
    var focus: Boolean,
    var dormitory: Boolean,
    var tip: Boolean,
    var post: Boolean
)
