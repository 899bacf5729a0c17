/*
 * Runs a screen for writing a community post with text, up to nine images and one tag, then
 * publishing it. On start the tag list loads from the server and its first tag is preselected. On
 * publish, publishPost checks the input and calls uploadImages, which uploads each image not yet
 * cached in urlMap. It then passes the ordered URL list back so the post body can be sent with the
 * checked tag. The isPublishing flag is shared across both coroutines and is reset on every
 * failure path.
 */
package com.solnevik.sleep.pages.community

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.sleep.base.ViewBindingActivity
import com.solnevik.sleep.beans.req.PublishPostBody
import com.solnevik.sleep.beans.resp.PostTagResult
import com.solnevik.sleep.databinding.ActivityPublishPostBinding
import com.solnevik.sleep.helpers.ImagePickerHelper
import com.solnevik.sleep.helpers.TrackHelper
import com.solnevik.sleep.ktx.adaptBar
import com.solnevik.sleep.ktx.launchWithLoading
import com.solnevik.sleep.ktx.showTopToast
import com.solnevik.sleep.nets.ApiHelper
import com.solnevik.sleep.pages.dormitory.dialogs.BindPhoneTipDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.itemdecor.space
import me.simple.ktx.dp2px
import me.simple.ktx.singleClick
import java.util.concurrent.atomic.AtomicBoolean

class PublishPostActivity : ViewBindingActivity<ActivityPublishPostBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PublishPostActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Backing list shared by reference with tagAdapter; the item whose isChecked is true supplies
     * the tag id when publishing.
     */
    private val tagItems = arrayListOf<PostTagResult.DetailsData>()
    private val tagAdapter = MultiTypeAdapter(tagItems)

    /**
     * Maps a local image path to its uploaded URL, so a retry after a failed publish skips images
     * that were already uploaded.
     */
    val urlMap = hashMapOf<String, String>()
    /**
     * Set while an upload or publish request runs; publishPost returns early when it is already
     * set.
     */
    val isPublishing = AtomicBoolean(false)

    override fun initViewBinding(): ActivityPublishPostBinding {
        return ActivityPublishPostBinding.inflate(layoutInflater)
    }

    override fun initView() {
        TrackHelper.onEvent("CM.Release.Show")
        adaptBar()

        binding.run {
            ivBack.singleClick {
                finish()
            }

            // Pads the toolbar by the status bar height so its content sits below the system bar.
            ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, windowInsets ->
                view.setPadding(0, windowInsets.systemWindowInsetTop, 0, 0)
                windowInsets
            }

            etPost.hint = "将想要分享的内容写在这里吧~发送之前记得点击下方标签选择发送的内容圈子哦，点击底部的加号可以添加图片呢！\n" +
                    "星空营地是大家分享故事、有趣的梦境和心里话的地方。请不要发送发广告或不良内容，否则会被禁言处理哦…"
            addImageView.registerAddViewDelegate(AddViewDelegate())
            addImageView.registerItemViewDelegate(ItemViewDelegate().apply {
                // Drops the cached URL of a deleted image so it cannot appear in the next publish.
                onDel = {
                    urlMap.remove(it)
                }
            })
            addImageView.setOnAddViewClickListener {
                choiceImage()
            }

            rvTag.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            tagAdapter.register(PostTagResult.DetailsData::class.java, TagItemBinder().apply {
                onItemClick = { item, _ ->
                    checkTag(item)
                }
            })
            rvTag.adapter = tagAdapter
            rvTag.space(betweenSpace = dp2px(8f).toInt())
        }
    }

    override fun initListener() {
        binding.run {
            etPost.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Updates the counter from the text length, e.g. 12 characters gives "12/1000".
                override fun afterTextChanged(s: Editable?) {
                    val count = s?.length ?: 0
                    tvCount.text = String.format("%s/1000", count.toString())
                }
            })
            btnPublish.singleClick {
                publishPost()
                TrackHelper.onEvent("CM.Release.Click")
            }

            // Raises bottomBar by the soft keyboard height, which is 0 when the keyboard hides.
            KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
                (bottomBar.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = height
                // Reassigning the same params makes the view apply the changed margin.
                bottomBar.layoutParams = bottomBar.layoutParams
            }
        }
    }

    override fun initData() {
        getTag()
    }

    /**
     * On failure the tag list stays empty, so publishing later stops at the "choose a tag" toast.
     */
    private fun getTag() {
        launchWithLoading(false) {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.communityApi.getPostTag()
            }
            if (result.isFailure()) {
                return@launchWithLoading
            }
            val data = result.data?.detailsData ?: listOf()
            tagItems.clear()
            // Preselects the first tag so a post has a tag without the user choosing one.
            data.firstOrNull()?.isChecked = true
            tagItems.addAll(data)
            tagAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Keeps a single selection by clearing every tag before checking the tapped one.
     */
    private fun checkTag(
        item: PostTagResult.DetailsData
    ) {
        tagItems.forEach {
            it.isChecked = false
        }
        item.isChecked = true
        tagAdapter.notifyDataSetChanged()
    }

    private fun choiceImage() {
        // Limits the picker to the remaining slots, e.g. 3 images already added allows 6 more.
        val choiceCount = 9 - binding.addImageView.items.size
        ImagePickerHelper.pick(requireActivity(), choiceCount) {
            // A cancelled or empty pick leaves the image list unchanged.
            if (it.isEmpty()) return@pick
            binding.addImageView.addItem(it)
        }
    }

    private fun publishPost() {
        // A second tap while a request is running only shows loading again.
        if (isPublishing.get()) {
            showLoading()
            return
        }
        var content = binding.etPost.text.toString()
        if (content.isEmpty() && binding.addImageView.items.isEmpty()) {
            showTopToast("请先输入想要发布的动态哦")
            return
        }
        // Posts with images but no text are sent with a fixed placeholder text.
        if (content.isEmpty()) {
            content = "分享图片";
        }

        // The tag is read only after the uploads finish, so the selection at that moment is the
        // one used.
        uploadImages { imgList ->
            val tagItem = tagItems.firstOrNull { it.isChecked }
            if (tagItem == null) {
                isPublishing.set(false)
                showTopToast("请先选择标签哦")
                return@uploadImages
            }
            val tagId = tagItem.id
            val body = PublishPostBody(content, imgList, tagId)
            // The error callback resets the flag so the user can try publishing again.
            launchWithLoading(error = {
                isPublishing.set(false)
            }) {
                isPublishing.set(true)
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.communityApi.publishPost(
                        body
                    )
                }
                isPublishing.set(false)
                // A post that needs a bound phone shows the bind dialog and keeps the screen open.
                if (result.needBindPhone()) {
                    BindPhoneTipDialog.showCommunity(supportFragmentManager)
                    return@launchWithLoading
                }
                if (result.respIsFail()) {
                    isPublishing.set(false)
                    showTopToast(result.msg)
                    TrackHelper.onEvent("CM.Release.Fail")
                } else {
                    // Clears cached uploads after success; the screen finishes right after.
                    urlMap.clear()
                    showTopToast("发布成功")
                    TrackHelper.onEvent("CM.Release.Success")
                    finish()
                }
            }
        }
    }

    /**
     * Calls block with null when there are no images, and with the URLs in display order after
     * uploads succeed; it returns without calling block when an image is flagged or an upload
     * fails.
     */
    private fun uploadImages(block: (List<String>?) -> Unit) {
        val images = binding.addImageView.items
        if (images.isEmpty()) {
            block(null)
            return
        }

        // An image already replaced by a rejected URL blocks publishing until the user deletes it.
        if (images.any {
                it.endsWith("notfound")
            }) {
            showTopToast("图片审核不通过，请删除后重试")
            return
        }

        launchWithLoading(error = {
            isPublishing.set(false)
        }) {
            isPublishing.set(true)
            for (path in images) {
                // already uploaded images are reused
                if (urlMap.containsKey(path)) {
                    continue
                }
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.uploadFile(path)
                }
                if (result.isFailure()) {
                    isPublishing.set(false)
                    showTopToast("上传图片失败")
                    return@launchWithLoading
                }
                val url = result.data!!.url
                if (url.isNullOrEmpty()) {
                    isPublishing.set(false)
                    showTopToast("上传图片失败")
                    return@launchWithLoading
                } else if (url.endsWith("notfound")) {
                    // rejected by moderation: show the rejected image in place of the local one
                    val index = images.indexOf(path)
                    // Swapping in the returned URL makes the next publish attempt stop at the
                    // "notfound" check above.
                    binding.addImageView.items[index] = url
                    binding.addImageView.adapter?.notifyItemChanged(index)
                    isPublishing.set(false)
                    return@launchWithLoading
                }
                urlMap[path] = url
            }
            // Builds the list in display order from the cache, e.g. paths [a, b] with a cached
            // earlier and b just uploaded give [url(a), url(b)].
            val imgList = images.map {
                urlMap[it]!!
            }
            block(imgList)
        }
    }
}
