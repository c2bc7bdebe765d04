// Stand-in for the maker's ad mediation SDK: which plan and which ad of the plan a request is for. Ads are not
// rebuilt; only its type is named (IMediationConfig).
package mediation.ad.core.common.model;

public class AdPosition {
}
