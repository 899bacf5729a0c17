// Stands in for the backend's GuideApi (apis/GuideApi.kt): finishing the main screen's first guide
// and its novice reward, then the hostel's guide, after which the main screen shows the new user's picture.
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.resp.PopPicResult
import com.solnevik.sleep.beans.resp.RewardResult

object GuideRoutes : Routes() {
    /** The novice reward of the first guide: cat paws (goldNum) and gold (tipNum). */
    private const val NOVICE_CAT_PAWS = 100
    private const val NOVICE_GOLD = 20

    init {
        // Rewards once; a repeated call answers status 0 with no reward, so the app just moves on.
        route("/api/Main/CompleteOneGuide") { req ->
            val a = req.user
            if (a.oneGuide) return@route ok(RewardResult(status = 0))
            a.oneGuide = true
            a.goldNum += NOVICE_CAT_PAWS
            a.tipNum += NOVICE_GOLD
            ok(RewardResult(status = 1, reward = listOf(
                RewardResult.Reward(id = RewardResult.TYPE_CAT, name = "Cat paws", num = NOVICE_CAT_PAWS),
                RewardResult.Reward(id = RewardResult.TYPE_COIN, name = "Gold", num = NOVICE_GOLD)
            )))
        }

        route("/api/Main/CompleteTwoGuide") { req ->
            req.user.twoGuide = true
            ok()
        }

        route("/api/Main/GetPopWindowPicture") { ok(PopPicResult(newUser = PopPicResult.Pic(WebRoutes.picture("new_user")))) }
    }
}
