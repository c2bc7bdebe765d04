// Stand-in for the maker's cm.lib SDK: a timer the SDK's factory creates (only the type is used here).
package cm.lib.core.in;

public interface ICMTimer extends ICMObj {
}
