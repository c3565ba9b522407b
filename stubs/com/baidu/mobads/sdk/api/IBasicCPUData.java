// Stand-in for the Baidu Mobads SDK's IBasicCPUData (one item of the Baidu content (CPU) feed): the SDK is not served on Maven Central.
// The stand-in's items are plain news items: no images, video, app or counts unless an item says otherwise.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

public interface IBasicCPUData {

    String getType();

    String getTitle();

    default String getLabel() {
        return "";
    }

    default String getAuthor() {
        return "";
    }

    default String getHotWord() {
        return "";
    }

    default String getUpdateTime() {
        return "";
    }

    default long getHotScore() {
        return 0;
    }

    default int getCommentCounts() {
        return 0;
    }

    default List<String> getImageUrls() {
        return Collections.emptyList();
    }

    default List<String> getSmallImageUrls() {
        return Collections.emptyList();
    }

    default String getIconUrl() {
        return "";
    }

    default String getThumbUrl() {
        return "";
    }

    default String getVUrl() {
        return "";
    }

    default int getPlayCounts() {
        return 0;
    }

    default int getDuration() {
        return 0;
    }

    default String getAppPublisher() {
        return "";
    }

    default boolean isDownloadApp() {
        return false;
    }

    default String getAppPackageName() {
        return "";
    }

    default String getAppVersion() {
        return "";
    }

    default String getAppPermissionUrl() {
        return "";
    }

    default String getAppPrivacyUrl() {
        return "";
    }

    default String getBrandName() {
        return "";
    }

    default void onImpression(View view) {
    }

    default void handleClick(View view) {
    }
}
