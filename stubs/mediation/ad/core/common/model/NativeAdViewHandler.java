// Stand-in for the maker's ad mediation SDK: a listener of native ad views (IMediationMgr observes these). Ads
// are not rebuilt; only its type is named.
package mediation.ad.core.common.model;

public interface NativeAdViewHandler {
}
