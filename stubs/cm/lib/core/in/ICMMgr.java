// Stand-in for the maker's cm.lib SDK: marker of a manager created by a CMFactory.
package cm.lib.core.in;

public interface ICMMgr extends ICMObj {
}
