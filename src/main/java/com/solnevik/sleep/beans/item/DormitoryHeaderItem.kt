/*
 * A marker type with no fields, so instances are equal only to themselves.
 */
package com.solnevik.sleep.beans.item

class DormitoryHeaderItem
