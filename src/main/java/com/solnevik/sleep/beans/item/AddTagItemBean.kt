package com.solnevik.sleep.beans.item

/**
 * Description: 添加标签的入口
 */
class AddTagItemBean
