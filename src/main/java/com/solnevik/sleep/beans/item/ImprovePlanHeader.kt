/*
 * A stateless type with no properties, so it carries no data beyond its own class.
 */
package com.solnevik.sleep.beans.item

class ImprovePlanHeader
