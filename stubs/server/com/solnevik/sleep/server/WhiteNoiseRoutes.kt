// Stands in for the backend's WhiteNoiseApi (apis/WhiteNoiseApi.kt): the recommended and the
// mixable white-noise lists, paged, each sound named by the URL SoundRoutes serves it at.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.resp.WhiteNoiseResult

object WhiteNoiseRoutes : Routes() {
    private class Sound(val id: Long, val name: String, val file: String, val isVip: Boolean = false)

    /** Type 0: the recommended tracks, played one at a time. */
    private val recommended = listOf(
        Sound(101, "Summer Rain", "summer-rain.wav"),
        Sound(102, "Ocean Shore", "ocean-shore.wav"),
        Sound(103, "Forest Night", "forest-night.wav"),
        Sound(104, "Fireplace", "fireplace.wav", isVip = true),
    )

    /** Type 1: the sounds a user mixes, up to three at once. */
    private val optional = listOf(
        Sound(201, "Rain", "rain.wav"),
        Sound(202, "Thunder", "thunder.wav"),
        Sound(203, "Wind", "wind.wav"),
        Sound(204, "Stream", "stream.wav"),
        Sound(205, "Crickets", "crickets.wav"),
        Sound(206, "Birds", "birds.wav"),
        Sound(207, "Cat Purr", "cat-purr.wav", isVip = true),
        Sound(208, "Train", "train.wav", isVip = true),
    )

    init {
        route("/api/Main/GetWhiteNoiseData") { req ->
            req.user
            val list = when (req.int("Type", 0)) {
                0 -> recommended
                1 -> optional
                else -> return@route fail(400, "Unknown type")
            }
            val page = req.int("Page", 1).coerceAtLeast(1)
            val rows = req.int("Rows", 20).coerceAtLeast(1)
            val items = list.drop((page - 1) * rows).take(rows).map {
                WhiteNoiseResult.DetailsData(id = it.id, name = it.name, picture = null, url = SoundRoutes.url(it.file), isVip = it.isVip)
            }
            ok(WhiteNoiseResult(totalCount = list.size, detailsData = items))
        }
    }
}
