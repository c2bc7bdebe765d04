// Stand-in for the maker's cm.logic SDK: the texts of its policy and permission dialogs.
package cm.logic.tool;

public class DialogConfig {
    public final CharSequence title;
    public final CharSequence content;
    public final CharSequence agree;
    public final CharSequence refuse;

    public DialogConfig(CharSequence title, CharSequence content, CharSequence agree, CharSequence refuse) {
        this.title = title;
        this.content = content;
        this.agree = agree;
        this.refuse = refuse;
    }
}
