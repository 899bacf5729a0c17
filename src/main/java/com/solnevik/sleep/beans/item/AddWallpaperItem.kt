package com.solnevik.sleep.beans.item

/**
 * Description: 添加壁纸的入口
 */
class AddWallpaperItem
