/*
 * One row of table_stat_event in Room; queries use the column names, not the field names, so
 * uploadEnable is is_upload and uploadSuccess is uploaded.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 统计事件（table_stat_event 表的一行）
 */
@Entity(tableName = "table_stat_event")
public class Stat {
    /**
     * An id of 0 on insert lets the database assign the next value.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "session_id")
    public String sessionId;

    @ColumnInfo(name = "event_name")
    public String eventName;

    @ColumnInfo(name = "content")
    public String content;

    @ColumnInfo(name = "stat_cache_time")
    public long statCacheTime;

    /** 已取出上报，等待服务器确认 */
    @ColumnInfo(name = "is_upload")
    public boolean uploadEnable;

    /** 服务器已确认收到 */
    @ColumnInfo(name = "uploaded")
    public boolean uploadSuccess;
}
