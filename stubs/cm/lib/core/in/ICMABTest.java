// Stand-in for the maker's cm.lib SDK: the A/B test group of this install.
package cm.lib.core.in;

public interface ICMABTest extends ICMObj {
    int getHitIndex();
}
