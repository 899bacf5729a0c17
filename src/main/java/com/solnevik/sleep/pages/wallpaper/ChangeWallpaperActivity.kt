/*
 * Shows a three-column grid of wallpaper choices and starts the live wallpaper service with the
 * chosen image. Storage permissions are requested in start before the screen opens. buildItems
 * fills mItems once, in this order: files already in FileHelper.wallpaperDir, then the system
 * wallpaper if read access is granted, then a trailing add cell. Tapping an image saves its path
 * in KVConfig.wallpaperPath. The add cell runs the picker, copies the picked file into the
 * wallpaper directory, shows it first and applies it.
 */
package com.solnevik.sleep.pages.wallpaper

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.PermissionUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.item.AddWallpaperItem
import com.solnevik.sleep.beans.item.ChangeWallpaperItem
import com.solnevik.sleep.configs.KVConfig
import com.solnevik.sleep.databinding.ActivityChangeWallpaperBinding
import com.solnevik.sleep.helpers.FileHelper
import com.solnevik.sleep.helpers.ImagePickerHelper
import com.solnevik.sleep.helpers.LogHelper
import com.solnevik.sleep.helpers.WallpaperHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.nets.NetHelper
import com.solnevik.sleep.services.LiveWallpaperService
import com.solnevik.sleep.widgets.drawables.CatPawDrawable

import java.io.File

class ChangeWallpaperActivity : ViewBindingActivity<ActivityChangeWallpaperBinding>() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // onDenied is empty, so if either permission is refused the screen simply does not
            // open.
            PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        val intent = Intent(context, ChangeWallpaperActivity::class.java)
                        context.startActivity(intent)
                    }

                    override fun onDenied() {
                    }

                })
                .request()
        }
    }

    /**
     * The adapter holds this list by reference, so every change to mItems must be followed by a
     * notify call on mAdapter.
     */
    private val mItems = mutableListOf<Any>()
    private val mAdapter = MultiTypeAdapter(mItems)

    override fun initViewBinding(): ActivityChangeWallpaperBinding {
        return ActivityChangeWallpaperBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adaptBar()
        binding.root.background = CatPawDrawable().apply {
            backgroundColor = Color.parseColor("#FFC7CCF8")
        }
        binding.titleBar.setBarTitle("更换壁纸")
        binding.titleBar.setBack(requireActivity())
        // Each item class put into mItems needs a binder registered here, or the adapter cannot
        // bind that row.
        mAdapter.register(ChangeWallpaperItem::class, ChangeWallpaperItemBinder().apply {
            onItemClick = { item, _ ->
                setWallpaper(item)
            }
        })
        mAdapter.register(AddWallpaperItem::class, AddWallpaperItemBinder().apply {
            onItemClick = { _, _ ->
                choiceImage()
            }
        })
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.adapter = mAdapter
    }

    override fun initData() {
        buildItems()
    }

    private fun buildItems() {
        // A failure while listing the directory is reported and swallowed, so the system wallpaper
        // and the add cell are still shown; a null directory or listing adds nothing.
        try {
            FileHelper.wallpaperDir?.listFiles()?.forEach {
                mItems.add(ChangeWallpaperItem(it.path))
            }
        } catch (tr: Throwable) {
            NetHelper.reportError(tr)
        }
        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // This item carries only a bitmap, with no file path.
            mItems.add(ChangeWallpaperItem(bitmap = WallpaperHelper.getSystemWallpaper()))
        }
        mItems.add(AddWallpaperItem())
        mAdapter.notifyDataSetChanged()
    }

    private fun setWallpaper(item: ChangeWallpaperItem) {
        // When imagePath is null, as for a bitmap-only item, an empty string is stored instead.
        KVConfig.wallpaperPath = item.imagePath ?: ""
        LiveWallpaperService.start(requireActivity())
    }

    private fun choiceImage() {
        ImagePickerHelper.pickWallpaper(requireActivity()) { path ->
            LogHelper.debug("path = $path")
            val oldFile = File(path)
            val newFile = File(FileHelper.wallpaperDir, oldFile.name)
            // overwrite is true, so a file with the same name already in the wallpaper directory
            // is replaced.
            oldFile.copyTo(newFile, true)
            // Inserting at index 0 keeps the add cell last; notifyItemInserted(0) animates only
            // the new row instead of rebinding the whole list.
            mItems.add(0, ChangeWallpaperItem(newFile.absolutePath))
            mAdapter.notifyItemInserted(0)
            // The copy's path is stored, not the picked source path, so the wallpaper keeps
            // working if the original file is moved or deleted.
            KVConfig.wallpaperPath = newFile.path
            LiveWallpaperService.start(requireActivity())
        }
    }

    override fun initListener() {
    }
}
