package com.talratra.guang.debugtools.model;

/** The setting a debug item stands for (ModelItemFactory). */
public interface IDebugModelItemSetting {
}
