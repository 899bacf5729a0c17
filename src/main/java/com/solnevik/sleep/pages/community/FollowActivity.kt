/*
 * Declares an empty FollowActivity class with no members or supertype.
 */
package com.solnevik.sleep.pages.community

class FollowActivity
