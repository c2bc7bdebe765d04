/*
 * Static helpers used around showing mediation ads. They guard image loading against a destroyed
 * Activity, detach views from their parents, and build and write JSON ad-event logs. showAdView
 * wraps an ad view in an AdMaskLayout before placing it in the host container. For an intercepting
 * holder, or one with a positive mask time, it attaches a listener that logs a mask click through
 * the same JSON log helpers.
 */
package cm.tt.cmmediationchina.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;
import cm.tt.cmmediationchina.core.in.IAdItem;
import cm.tt.cmmediationchina.view.AdMaskLayout;

import ads.mediation.core.bean.holder.AdHolder;

import lib.image.loader.ImageLoader;

import org.json.JSONObject;

public class UtilsAd {
    /**
     * Only an Activity can report being destroyed; any other Context, such as the application
     * context, is treated as alive.
     */
    public static boolean isActivityDestroy(Context context) {
        if (context instanceof Activity) {
            return ((Activity) context).isDestroyed();
        }
        return false;
    }

    /**
     * Returns without loading on a null view, an empty URL or a destroyed Activity, so no image
     * request is started against a dead screen.
     */
    public static void loadImageUrl(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = imageView.getContext();
        if (isActivityDestroy(context)) {
            return;
        }
        ImageLoader.with(context).load(url).into(imageView);
    }

    public static void removeViewFromParent(View view) {
        // Any exception is swallowed, including the NullPointerException from a null view and the
        // ClassCastException from a parent that is not a ViewGroup.
        try {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Parameter names differ from the JSON keys: defKey goes to "key", adKey to "ad_id", reportKey
     * to "request_id" and reportType to "type".
     */
    public static JSONObject getBaseAdLogJsonObject(String defKey, String adKey, String reportKey, String reportType, String action) {
        JSONObject jsonObject = new JSONObject();
        UtilsJson.JsonSerialization(jsonObject, "key", defKey);
        UtilsJson.JsonSerialization(jsonObject, "action", action);
        UtilsJson.JsonSerialization(jsonObject, "type", reportType);
        UtilsJson.JsonSerialization(jsonObject, "ad_id", adKey);
        UtilsJson.JsonSerialization(jsonObject, "request_id", reportKey);
        return jsonObject;
    }

    public static void log(String tag, JSONObject object) {
        UtilsLog.log("ad", tag, object);
    }

    /**
     * 加载自定义模板广告的日志
     */
    public static void logCustomNative(String msg) {
        UtilsLog.logD("info_custom_native", "" + msg);
    }

    /**
     * Returns false and leaves the container untouched when the view, container, holder or the
     * holder's adItem is missing; true means the ad was placed.
     */
    public static boolean showAdView(View adView, ViewGroup container, AdHolder adHolder) {
        if (adView == null || container == null) {
            return false;
        }
        if (adHolder == null) {
            return false;
        }
        if (adHolder.adItem == null) {
            return false;
        }

        // A view can have only one parent, so it is detached first; adding it to the mask layout
        // while still attached elsewhere would throw.
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
        AdMaskLayout mediationContainer = new AdMaskLayout(container.getContext());
        mediationContainer.addView(adView);
        IAdItem adItem = adHolder.adItem;
        boolean intercept = adHolder.shouldIntercept();
        long maskTime = adHolder.adItem.getMaskTime();
        // Interception takes priority: the mask time is applied only when the holder does not
        // intercept and the time is above zero, and with neither no click listener is set.
        if (intercept) {
            mediationContainer.setIntercept(true);
            mediationContainer.setListener(view -> {
                JSONObject object = getBaseAdLogJsonObject(
                        adHolder.getAdKey(),
                        adItem.getAdId(),
                        adHolder.requestId,
                        adItem.getAdType(),
                        "mask_rate_click");
                // Logs the tap on an intercepting mask as action "mask_rate_click" under the ad
                // item's own log tag.
                UtilsAd.log(adItem.getLogTag(), object);
            });
        } else if (maskTime > 0) {
            mediationContainer.setMaskTime(maskTime);
            mediationContainer.setListener(view -> {
                JSONObject object = getBaseAdLogJsonObject(
                        adHolder.getAdKey(),
                        adItem.getAdId(),
                        adHolder.requestId,
                        adItem.getAdType(),
                        "mask_time_click");
                // The timed mask logs the same fields with action "mask_time_click", so the two
                // mask kinds are told apart only by action.
                UtilsAd.log(adItem.getLogTag(), object);
            });
        }

        // show
        container.removeAllViews();
        // addView gives the child layout params generated by the container, so the type checks
        // below reflect the container's own layout class.
        container.addView(mediationContainer);
        ViewGroup.LayoutParams containerParams = mediationContainer.getLayoutParams();
        // Centers horizontally only inside a FrameLayout or RelativeLayout container; any other
        // container type keeps its default placement.
        if (containerParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) containerParams).gravity = Gravity.CENTER_HORIZONTAL;
            mediationContainer.setLayoutParams(containerParams);
        } else if (containerParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) containerParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
            mediationContainer.setLayoutParams(containerParams);
        }
        // The container is made visible here because it may have been hidden before an ad was
        // available.
        container.setVisibility(View.VISIBLE);
        return true;
    }
}
