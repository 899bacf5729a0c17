// Stands in for the backend's ChallengeApi (apis/ChallengeApi.kt): the challenge square and the
// sleep and like rankings (nights from the sleep target, likes from the visit area), ranked over
// every account the server holds, and the dormitory ranking (nights slept on time, as the
// dormitories record them).
package com.solnevik.sleep.server

import com.solnevik.sleep.beans.resp.LikeRankResult
import com.solnevik.sleep.beans.resp.RankResult
import com.solnevik.sleep.beans.resp.SquareDataResult
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth

object ChallengeRoutes : Routes() {
    /** Nights slept in a row and in all, as the sleep target keeps them. */
    fun streak(a: Account): Int = SleepRoutes.targets[a].sleepDays ?: 0
    fun totalDays(a: Account): Int = SleepRoutes.targets[a].sleepTotalDays ?: 0

    /** This month's share: a count of days can't exceed the days of the month gone by. */
    private fun inMonth(days: Int) = minOf(days, now().dayOfMonth)

    private fun monthLikes(a: Account) = VisitRoutes.likesIn(a, YearMonth.from(now()))

    /** Nights its members slept on time while living in [d], all of them or those of [month]. */
    private fun onTime(d: DormitoryRoutes.Dormitory, month: YearMonth? = null) =
        d.contributions.count { it.success && (month == null || YearMonth.from(it.day) == month) }

    /** Those of [all] with a positive count, best first (ties in the order held), and where [me] stands (0 = not listed). */
    private fun <T> ranked(all: Collection<T>, me: T?, count: (T) -> Int): Pair<List<Pair<T, Int>>, Int> {
        val list = all.map { it to count(it) }.filter { it.second > 0 }.sortedByDescending { it.second }.take(50)
        return list to (list.indexOfFirst { it.first == me } + 1)
    }

    private fun rankItem(a: Account, num: Int, ranking: Int) = RankResult.UserItem(
        id = a.id, userId = a.id, nickName = a.nickName, headImgUrl = a.headimgurl,
        pictureFrame = FrameRoutes.wornFrame(a)?.materialData, titlePicture = a.titlePicture, num = num, ranking = ranking
    )

    /** A dormitory in the list: its name and picture (its head's, as the building shows it); a tap visits its head. */
    private fun dormitoryItem(d: DormitoryRoutes.Dormitory, num: Int, ranking: Int) = RankResult.UserItem(
        id = d.id, userId = d.admin, nickName = d.name, headImgUrl = DormitoryRoutes.account(d.admin).headimgurl, num = num, ranking = ranking
    )

    private fun rankData(me: Account, streakOf: (Account) -> Int, totalOf: (Account) -> Int, month: YearMonth? = null): RankResult.Data {
        val (lx, lxRank) = ranked(Accounts.all(), me, streakOf)
        val (lj, ljRank) = ranked(Accounts.all(), me, totalOf)
        val mine = DormitoryRoutes.dormitoryOf(me)
        val (qs, qsRank) = ranked(DormitoryRoutes.dormitories.values, mine) { onTime(it, month) }
        return RankResult.Data(
            lxRanking = lxRank, ljRanking = ljRank, qsRanking = qsRank,
            lxNum = streakOf(me), ljNum = totalOf(me), qsNum = mine?.let { onTime(it, month) } ?: 0,
            lx = lx.mapIndexed { i, (a, n) -> rankItem(a, n, i + 1) },
            lj = lj.mapIndexed { i, (a, n) -> rankItem(a, n, i + 1) },
            qs = qs.mapIndexed { i, (d, n) -> dormitoryItem(d, n, i + 1) }
        )
    }

    private fun likeData(me: Account, count: (Account) -> Int): LikeRankResult.Data {
        val (list, rank) = ranked(Accounts.all(), me, count)
        return LikeRankResult.Data(
            zanRanking = rank, zanNum = count(me),
            zanData = list.mapIndexed { i, (a, n) ->
                LikeRankResult.UserItem(a.id, a.nickName, a.id, a.headimgurl, FrameRoutes.wornFrame(a)?.materialData, a.titlePicture, n, i + 1)
            }
        )
    }

    /** Tonight's challenges close at 22:00; after that, tomorrow's are open. */
    private fun challengeEnd(): LocalDateTime {
        val today = now().toLocalDate().atTime(LocalTime.of(22, 0))
        return if (now().isBefore(today)) today else today.plusDays(1)
    }

    init {
        route("/api/Main/GetSleepRankingsData") { req ->
            val me = req.user
            ok(RankResult(
                userData = rankItem(me, streak(me), 0),
                dormitoryData = DormitoryRoutes.dormitoryOf(me)?.let { dormitoryItem(it, onTime(it), 0) },
                totalData = rankData(me, ::streak, ::totalDays),
                monthData = rankData(me, { inMonth(streak(it)) }, { inMonth(totalDays(it)) }, YearMonth.from(now()))
            ))
        }

        route("/api/Main/GetZanRankingsData") { req ->
            val me = req.user
            ok(LikeRankResult(
                userData = LikeRankResult.UserItem(me.id, me.nickName, me.id, me.headimgurl, FrameRoutes.wornFrame(me)?.materialData, me.titlePicture, VisitRoutes.likesOf(me)),
                totalData = likeData(me, VisitRoutes::likesOf),
                monthData = likeData(me, ::monthLikes)
            ))
        }

        route("/api/Main/GetChallengeSquareData") { req ->
            req.user
            val end = challengeEnd()
            // Everyone whose target makes the night of the challenge a sleep day takes part.
            val joined = Accounts.all().count { SleepRoutes.isSleepDay(SleepRoutes.targets[it], end.toLocalDate().plusDays(1)) }.toLong()
            ok(SquareDataResult(
                activitiesChallenge = listOf(
                    SquareDataResult.ActivitiesChallenge(1, WebRoutes.picture("challenge_plan"), 1, "ylmjld://app/plan"),
                    SquareDataResult.ActivitiesChallenge(2, WebRoutes.picture("challenge_ranking"), 1, "ylmjld://app/ranking")
                ),
                dailyChallenge = listOf(1, 2).map {
                    SquareDataResult.DailyChallenge(it, end.text(), joined, WebRoutes.page("challenge.html?type=$it"))
                },
                advancedChallenge = listOf(
                    SquareDataResult.ActivitiesChallenge(3, WebRoutes.picture("challenge_medal"), 2, "ylmjld://app/medal")
                )
            ))
        }
    }
}
