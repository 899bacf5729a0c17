/*
 * An empty type with no fields or members; two separate instances never compare equal.
 */
package com.solnevik.sleep.beans.item

class EmptyCheckInList
