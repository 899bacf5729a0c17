package com.solnevik.sleep

import android.appwidget.AppWidgetManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.adapter.PictureImageGridAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.solnevik.sleep.beans.BaseResult
import com.solnevik.sleep.beans.req.PublishPostBody
import com.solnevik.sleep.beans.resp.UploadFileResult
import com.solnevik.sleep.helpers.UserHelper
import com.solnevik.sleep.pages.community.CommunityGuideActivity
import com.solnevik.sleep.pages.community.CommunityMainActivity
import com.solnevik.sleep.pages.main.MainNewActivity
import com.solnevik.sleep.server.Account
import com.solnevik.sleep.server.Accounts
import com.solnevik.sleep.server.StandInServer
import com.solnevik.sleep.server.serverJson
import com.solnevik.sleep.widgets.launcher.SleepCountDownAppWidget
import kotlinx.serialization.serializer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * A player of the community on their own device: calls the backend stand-in the way their app
 * would, so the posts, comments and likes a test starts from are made by the server's own calls.
 */
class Player(val account: Account) {
    private val token = Accounts.issueToken(account)

    fun request(path: String, body: ByteArray? = null, type: String = "application/json"): String {
        val c = URL(StandInServer.baseUrl + path.removePrefix("/")).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", token)
        if (body != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", type)
            c.outputStream.use { it.write(body) }
        }
        return c.inputStream.use { it.readBytes().decodeToString() }
    }

    inline fun <reified T> get(path: String): T =
        serverJson.decodeFromString(BaseResult.serializer(serializer<T>()), request(path)).data!!

    inline fun <reified B> post(path: String, body: B): BaseResult<Unit> =
        serverJson.decodeFromString(BaseResult.serializer(serializer<Unit>()), request(path, serverJson.encodeToString(serializer<B>(), body).toByteArray()))

    /** Uploads [bytes] through PutPicture, as the app's ApiHelper.uploadFile does; returns the served URL. */
    fun upload(bytes: ByteArray, name: String): String {
        val boundary = "kit-boundary"
        val body = ByteArrayOutputStream().apply {
            write("--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"$name\"\r\n\r\n".toByteArray())
            write(bytes)
            write("\r\n--$boundary--\r\n".toByteArray())
        }.toByteArray()
        val text = request("/api/Main/PutPicture", body, "multipart/form-data; boundary=$boundary")
        return serverJson.decodeFromString(BaseResult.serializer(UploadFileResult.serializer()), text).data!!.url!!
    }

    fun publish(content: String, plateId: Long = 1, pictures: List<String>? = null) =
        check(post("/api/Main/SubmitPost", PublishPostBody(content, pictures, plateId)).respIsOk())

    companion object {
        /** Another player, with a bound phone, so they may post and comment. */
        fun create(name: String) = Player(Accounts.create().apply {
            nickName = name
            phone = "86 1380000" + id.takeLast(4)
        })

        /** The account the app on this device is logged in to. */
        fun me() = Player(Accounts.byToken(UserHelper.getUser()!!.token!!)!!)
    }
}

/** A PNG of [w] x [h] pixels in [color], as a picture a player takes. */
fun png(w: Int, h: Int, color: Int = Color.rgb(90, 120, 200)): ByteArray {
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
}

/** [png] written to a file in the app's cache, as a picture on the device that the picker offers. */
fun pngFile(name: String, w: Int, h: Int): File =
    File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(png(w, h)) }

/** The windows on screen, the topmost (the last dialog shown) first. */
fun Host.windows(): List<View> = shownDialogs().mapNotNull { it.second.window?.decorView }.reversed() + listOfNotNull(top?.window?.decorView)

/** The TextViews on screen showing exactly [text], the topmost window's first. */
fun Host.findTexts(text: String): List<TextView> {
    val out = mutableListOf<TextView>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is TextView && v.text.toString() == text) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    windows().forEach { walk(it) }
    return out
}

fun Host.waitForText(text: String, millis: Long = 10_000): TextView {
    waitFor("'$text' on screen", millis) { findTexts(text).isNotEmpty() }
    return findTexts(text).first()
}

/** Clicks the view [id] in the topmost window (a dialog's, else the top activity's). */
fun Host.press(id: Int): Host {
    check(windows().firstNotNullOf { it.findViewById<View>(id) }.performClick())
    return pump(Host.STEP)
}

/** Taps [text] where a user would: on it, or on the row or button around it that takes the tap. */
fun Host.clickText(text: String): Host {
    var v: View = waitForText(text)
    while (!v.hasOnClickListeners()) v = v.parent as? View ?: error("'$text' takes no tap")
    check(v.performClick())
    return pump(Host.STEP)
}

/** The views under this one (itself included) that pass [test]. */
fun View.findViewsWith(test: (View) -> Boolean): List<View> =
    listOfNotNull(takeIf(test)) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findViewsWith(test) } } ?: emptyList())

/** A finger's tap on [view], for views that read touches rather than clicks. */
fun Host.touch(view: View): Host {
    val t = SystemClock.uptimeMillis()
    val x = view.width / 2f
    val y = view.height / 2f
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    return pump(Host.STEP)
}

/** The list row (a child of a RecyclerView) that shows [text]. */
fun Host.row(text: String): View {
    var v: View = waitForText(text)
    while (v.parent !is RecyclerView) v = v.parent as? View ?: error("'$text' is in no list")
    return v
}

/** Taps the view [id] inside [root] (a row), with the pause a person takes between taps. */
fun Host.tap(root: View, id: Int): Host {
    pump(600)
    check(root.findViewById<View>(id).performClick())
    return pump(Host.STEP)
}

/** Types [text] into the EditText [id] of the top window. */
fun Host.type(id: Int, text: String): Host {
    windows().firstNotNullOf { it.findViewById<EditText>(id) }.setText(text)
    return pump(Host.STEP)
}

/**
 * Taps the app's home-screen widget, as on the launcher: its pending intent opens MainNewActivity,
 * the main screen with the community button.
 */
fun Host.tapWidget(): MainNewActivity {
    val app = RuntimeEnvironment.getApplication()
    val widgets = shadowOf(AppWidgetManager.getInstance(app))
    val id = widgets.createWidget(SleepCountDownAppWidget::class.java, R.layout.layout_sleep_count_down_app_widget)
    check(widgets.getViewFor(id).findViewById<View>(R.id.rootView).performClick())
    return waitForActivity<MainNewActivity>()
}

/** From the main screen's community button to the community home, through the guide on first entry. */
fun Host.openCommunity(): CommunityMainActivity {
    click(R.id.btnCommunity)
    pump(500) { top is CommunityGuideActivity || top is CommunityMainActivity }
    if (top is CommunityGuideActivity) click(R.id.btnEnter)
    return waitForActivity<CommunityMainActivity>()
}

/** The texts of the toasts shown so far, oldest first. */
fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.mapNotNull { toast ->
    fun first(v: View): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { first(v.getChildAt(it)) }
        else -> null
    }
    toast.view?.let { first(it) }
}

/**
 * The device's media store as the photo album uses it (the host's part): it keeps each image the
 * app inserts as a file and hands back its path. Robolectric's own one refuses the "image/\*" type
 * that the app's album helper gives, which a device accepts.
 */
class AlbumProvider : ContentProvider() {
    val rows = mutableListOf<ContentValues>()
    private val dir by lazy { File(context!!.cacheDir, "album").apply { mkdirs() } }

    fun file(uri: Uri) = File(dir, "${ContentUris.parseId(uri)}.img")

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows.add(ContentValues(values))
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(file(uri).path)) }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        values?.let { rows[ContentUris.parseId(uri).toInt() - 1].putAll(it) }
        return 1
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun getType(uri: Uri): String? = null

    companion object {
        fun install(): AlbumProvider = Robolectric.setupContentProvider(AlbumProvider::class.java, MediaStore.AUTHORITY)
    }
}

/**
 * Picks [files] in the image picker the app opened, as a user would: the picker's gallery shows
 * them as the device's pictures (content URIs of the media store, which serves their bytes; it
 * finds none on the host by itself), each one is ticked, then OK.
 */
fun Host.pickImages(vararg files: File) {
    val picker = waitForActivity<PictureSelectorActivity>()
    val store = shadowOf(picker.contentResolver)
    val adapter = PictureSelectorActivity::class.java.getDeclaredField("mAdapter")
        .apply { isAccessible = true }.get(picker) as PictureImageGridAdapter
    adapter.bindData(files.mapIndexed { i, f ->
        val size = BitmapFactory.decodeFile(f.path, BitmapFactory.Options().apply { inJustDecodeBounds = true })
        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1000L + i)
        store.registerInputStreamSupplier(uri) { f.inputStream() }
        LocalMedia().apply {
            id = 1000L + i
            path = uri.toString()
            realPath = f.path
            fileName = f.name
            mimeType = "image/png"
            width = size?.width ?: 0
            height = size?.height ?: 0
            this.size = f.length()
        }
    })
    pump(200)
    val grid = picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.picture_recycler)
    for (i in files.indices) {
        check(grid.getChildAt(i).findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick())
        pump(100)
    }
    click(com.luck.picture.lib.R.id.picture_tv_ok)
    waitFor("the picker to close") { picker.isFinishing || picker.isDestroyed }
}
