// Stand-in for the maker's scene SDK (cm.scene2): what an alert shows, handed to its screen.
package cm.scene2.core.alert;

import java.io.Serializable;

public class AlertInfoBean implements Serializable {
    public String type;
}
