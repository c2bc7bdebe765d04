// Stand-in for the maker's scene SDK: no scene config server is reached, so the news channels are a plain
// fixed list.
package cm.scene2.core.scene;

public class SceneMgr implements ISceneMgr {
    @Override
    public String[] getBaiduNewsChannelArr() {
        return new String[]{"推荐", "健康", "生活", "娱乐"};
    }
}
