/*
 * The common view of a feed item: which source made it and what kind it is.
 */
package com.talratra.guang.content.base.info;

import com.talratra.guang.content.base.ContentType;

/** One item of the content feed: its source and its kind. */
public interface InfoData {

    ContentType getType();

    InfoType getInfoType();
}
