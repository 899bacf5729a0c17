// Stands in for the backend's upload call (apis/Api.kt, PutPicture) and the file host that serves
// the uploads back by URL.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.resp.UploadFileResult
import java.net.URLConnection

object ApiRoutes : Routes() {
    private val files = HashMap<String, ByteArray>()

    init {
        StandInServer.onReset { files.clear() }

        route("/api/Main/PutPicture") { req ->
            req.user
            val part = req.parts.firstOrNull { it.fileName != null && it.bytes.isNotEmpty() }
                ?: return@route fail(400, "No file")
            val name = "${files.size + 1}-" + part.fileName!!.replace(Regex("[^A-Za-z0-9._-]"), "_")
            files[name] = part.bytes
            ok(UploadFileResult(url = StandInServer.baseUrl + "files/" + name, time = clock.millis()))
        }

        route("/files/*") { req ->
            val name = req.path.removePrefix("/files/")
            val bytes = files[name] ?: return@route Reply(404, "text/plain", "no file $name".toByteArray())
            Reply(200, URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream", bytes)
        }
    }
}
