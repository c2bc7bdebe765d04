/*
 * Holds the Lottie animation file names, image-asset folder names and one background color used by
 * the permission screens, all read from the style the theme sets for fix_anim_style and shared
 * through one lazily created instance. obtain must run with a Context before the getters return
 * anything but null, or 0 for the color. Each later obtain call reads the theme again and
 * overwrites every field, including values set through the two guide setters.
 */
package com.evvetec.permission.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.evvetec.permission.R;

public class FixAnim {

    /**
     * Packed ARGB color int; it stays 0 until obtain runs, then takes the theme value or the
     * #0f7fe7 default.
     */
    public int mLottieBackgroundColor;

    public String mAccessFileName;             //Access动画文件名
    public String mAccessImageAssetsFolder;    //Access动画资源目录

    public String mAccessCompleteFileName;     //Access完成动画文件名
    public String mAccessCompleteImageAssetsFolder;    //Access完成动画资源目录

    public String mAccessProgressFileName;     //Access进度动画文件名
    public String mAccessProgressImageAssetsFolder;    //Access进度动画资源目录

    public String mGuideFileName;              //引导页面动画文件名
    public String mGuideImageAssetsFolder;     //引导页面动画资源目录

    public String mGuideHwFileName;                        //Hw引导页面动画文件名
    public String mGuideHwImageAssetsFolder;               //Hw引导页面动画资源目录

    public String mNotificationFileName;                   //通知页面动画文件名
    public String mNotificationImageAssetsFolder;          //通知页面动画资源目录

    public String mAutoStartFileName;                     //自启动页面动画文件名
    public String mAutoStartImageAssetsFolder;            //自启动页面动画资源目录

    public static FixAnim sInstance;

    //单例使用
    public static FixAnim getInstance() {
        // Created on the first call only; every caller after that gets the same object and
        // therefore sees the same fields.
        if (sInstance == null) {
            sInstance = new FixAnim();
        }
        return sInstance;
    }

    public String getAccessCompleteFileName() {
        return mAccessCompleteFileName;
    }

    public String getAccessCompleteImageAssetsFolder() {
        return mAccessCompleteImageAssetsFolder;
    }

    public String getAccessFileName() {
        return mAccessFileName;
    }

    public String getAccessImageAssetsFolder() {
        return mAccessImageAssetsFolder;
    }

    public String getAccessProgressFileName() {
        return mAccessProgressFileName;
    }

    public String getAccessProgressImageAssetsFolder() {
        return mAccessProgressImageAssetsFolder;
    }

    public String getGuideFileName() {
        return mGuideFileName;
    }

    public String getGuideImageAssetsFolder() {
        return mGuideImageAssetsFolder;
    }

    public String getAutoStartFileName() {
        return mAutoStartFileName;
    }

    public String getAutoStartImageAssetsFolder() {
        return mAutoStartImageAssetsFolder;
    }

    public String getGuideHwImageAssetsFolder() {
        return mGuideHwImageAssetsFolder;
    }

    public String getGuideHwFileName() {
        return mGuideHwFileName;
    }

    public String getNotificationFileName() {
        return mNotificationFileName;
    }

    public String getNotificationImageAssetsFolder() {
        return mNotificationImageAssetsFolder;
    }

    public int getLottieBackgroundColor() {
        return mLottieBackgroundColor;
    }

    //获取自定义属性
    public void obtain(@NonNull Context context) {
        // Passing null attributes means no XML values apply, so every value comes from the style
        // the theme assigns to fix_anim_style. If the theme sets no such style, or the style omits
        // an attribute, getString gives null for that field.
        TypedArray ta = context.obtainStyledAttributes(null, R.styleable.FixAnimConfig, R.attr.fix_anim_style, 0);

        mAccessFileName = ta.getString(R.styleable.FixAnimConfig_fix_access_lottie_fileName);
        mAccessImageAssetsFolder = ta.getString(R.styleable.FixAnimConfig_fix_access_lottie_imageAssetsFolder);

        mAccessCompleteFileName = ta.getString(R.styleable.FixAnimConfig_fix_access_complete_fileName);
        mAccessCompleteImageAssetsFolder = ta.getString(R.styleable.FixAnimConfig_fix_access_complete_lottie_imageAssetsFolder);

        mAccessProgressFileName = ta.getString(R.styleable.FixAnimConfig_fix_access_progress_lottie_fileName);
        mAccessProgressImageAssetsFolder = ta.getString(R.styleable.FixAnimConfig_fix_access_progress_lottie_imageAssetsFolder);


        mGuideFileName = ta.getString(R.styleable.FixAnimConfig_fix_guide_lottie_fileName);
        mGuideImageAssetsFolder = ta.getString(R.styleable.FixAnimConfig_fix_guide_lottie_imageAssetsFolder);

        mGuideHwFileName = ta.getString(R.styleable.FixAnimConfig_fix_guide_hw_lottie_fileName);
        mGuideHwImageAssetsFolder = ta.getString(R.styleable.FixAnimConfig_fix_guide_hw_lottie_imageAssetsFolder);

        mNotificationFileName = ta.getString(R.styleable.FixAnimConfig_fix_notification_lottie_fileName);
        mNotificationImageAssetsFolder = ta.getString(R.styleable.FixAnimConfig_fix_notification_lottie_imageAssetsFolder);

        mAutoStartFileName = ta.getString(R.styleable.FixAnimConfig_fix_auto_start_lottie_fileName);
        mAutoStartImageAssetsFolder = ta.getString(R.styleable.FixAnimConfig_fix_auto_start_lottie_imageAssetsFolder);

        // Falls back to #0f7fe7 when the attribute is absent from the resolved style.
        mLottieBackgroundColor = ta.getInt(R.styleable.FixAnimConfig_fix_lottie_background_color, Color.parseColor("#0f7fe7"));

        // Returns the TypedArray to the shared pool; nothing may be read from ta after this line.
        ta.recycle();
    }


    /**
     * Overrides the value loaded by obtain until obtain runs again and replaces it with the theme
     * value.
     */
    public void setGuideFileName(String guideFileName) {
        this.mGuideFileName = guideFileName;
    }

    public void setGuideImageAssetsFolder(String imageAssetsFolder) {
        this.mGuideImageAssetsFolder = imageAssetsFolder;
    }
}
