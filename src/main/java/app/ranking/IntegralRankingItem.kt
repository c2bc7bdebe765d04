/*
 * Singleton RankingItem case for the score ranking, carrying no data.
 */
package app.ranking

object IntegralRankingItem : RankingItem()
