package com.talratra.guang.debugtools.model;

/** A section of the debug panel (IMainBusinessService.getDebugModel). */
public class DebugModel {
}
