/*
 * Signal event with no fields, so it carries no data.
 */
package com.solnevik.sleep.beans.event

class DonateEvent
