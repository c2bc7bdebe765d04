// Stand-in for the maker's cm.lib SDK (not served by any registry): the base type of every object its factories create.
package cm.lib.core.in;

public interface ICMObj {
}
