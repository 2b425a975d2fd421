/*
 * Maps a point total to ranks: the rank already reached, the next rank, and the percentage of the
 * way between them. getUserProgress combines the other two lookups. Both lookups take their
 * results in stored order rather than sorting by points when they filter.
 */
package galrinix.absexercises.bellyfatworkout.absworkout.dao

import io.realm.Realm
import io.realm.Sort
import galrinix.absexercises.bellyfatworkout.absworkout.models.Rank

class RankDao(private val mRealm: Realm) {

    fun getById(id: Int): Rank? {
        return mRealm
            .where(Rank::class.java)
            .equalTo("id", id)
            .findFirst()
    }

    /**
     * Picks the last rank, in query order, whose points the user has reached. When none is
     * reached, it takes the first stored rank. It throws if there are no ranks.
     */
    fun getUserRank(points: Int): Rank {
        val results = mRealm
            .where(Rank::class.java)
            .lessThanOrEqualTo("points", points)
            .findAll()
        return if (results.size == 0) {
            mRealm.where(Rank::class.java).findFirst()!!
        } else {
            results.last()!!
        }
    }

    /**
     * First rank in stored order with more points than given. Once the user is past every rank, it
     * falls back to the rank with the most points, which is then the same as the user's own rank.
     */
    fun getNextRank(points: Int): Rank? {
        var rank = mRealm
            .where(Rank::class.java)
            .greaterThan("points", points)
            .findFirst()
        if (rank == null) {
            rank = mRealm
                .where(Rank::class.java)
                .sort("points", Sort.DESCENDING)
                .findFirst()
        }
        return rank
    }

    fun getUserProgress(points: Int): Int {
        val userRank = getUserRank(points)
        val nextRank = getNextRank(points)

        // At the top rank both lookups return the same rank, so progress is reported as full.
        if (userRank.id == nextRank!!.id) {
            return 100
        }

        val userPointsInLevel = points.toFloat() - userRank.points
        val levelDifference = nextRank.points.toFloat() - userRank.points

        // Example: a rank at 100 points, the next at 300, and 200 points give 100 * 100 / 200 =
        // 50. Zero points always reports 0.
        return if (points == 0) 0 else (100 * userPointsInLevel / levelDifference).toInt()
    }
}
