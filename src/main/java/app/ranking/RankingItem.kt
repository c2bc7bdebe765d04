/*
 * Closed base for the ranking kinds; AwardRankingItem and IntegralRankingItem are the cases that
 * are shown.
 */
package app.ranking

sealed class RankingItem
