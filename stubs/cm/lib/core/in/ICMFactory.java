// Stand-in for the maker's cm.lib SDK: a registry that creates the shared implementation of an interface.
package cm.lib.core.in;

public interface ICMFactory {
    <T> T createInstance(Class<T> interfaceClass);

    <T> T createInstance(Class<T> interfaceClass, Class<?> implementClass);
}
