// Stand-in for Baidu's content SDK (com.baidu.mobads), which no registry serves: one item of its content feed;
// here a hot word with its score and picture.
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface IBasicCPUData {
    String getHotWord();

    double getScore();

    String getImage();

    /** Reports a tap on the hot-word row. */
    void clickHotItem(View view);

    /** Reports that the row is on screen. */
    void onImpression(View view);
}
