// Stand-in for the maker's scene SDK (cm.scene2): one scene of the scene config, handed to its alert.
package cm.scene2.core.config;

import java.io.Serializable;

public interface ISceneItem extends Serializable {
}
