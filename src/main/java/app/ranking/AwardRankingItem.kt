/*
 * Singleton RankingItem case for the award ranking, carrying no data.
 */
package app.ranking

object AwardRankingItem : RankingItem()
