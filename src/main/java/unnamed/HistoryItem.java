/*
 * Plain record of one ad or reward entry. Lombok's @Data generates its getters, setters, equals,
 * hashCode and toString, so it has no hand-written behavior.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import lombok.Data;

/**
 * 一条广告/奖励记录：奖励名称、编码、来源、类型、金额，及其广告位的加载状态
 */
@Data
public class HistoryItem {
    private String id;
    private String name;
    private String code;
    private String value;
    private long time;
    private double amount;
    private String source;
    private AInfoAdSourceType sourceType;
    private String adUnitId;
    private int priority;
    private boolean loaded;
    private boolean expired;
    private String title;
    private double ecpm;
}
