/*
 * Keeps one process-wide list of field entries, filled during import selection. A
 * CopyOnWriteArrayList lets readers iterate while entries are being added.
 */
package com.hs.cfg.client.annotation.impl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 配置属性管理器
 */
public class CfgCenterComponentMgr {

  private static final CfgCenterComponentMgr INSTANCE = new CfgCenterComponentMgr();

  private final List<CfgCenterUpdComponent> configs = new CopyOnWriteArrayList<>();

  public static CfgCenterComponentMgr getInstance() {
    return INSTANCE;
  }

  public List<CfgCenterUpdComponent> getConfigs() {
    return configs;
  }

}
