/*
 * Keeps fields of CfgCenterComponent beans refreshed from AppCfgCenter. After construction a timer
 * task repeats; each run pairs the field entries held by CfgCenterComponentMgr with beans of
 * matching class and sets each field reflectively to AppCfgCenter.getKey of its property name and
 * typed default.
 */
package com.hs.cfg.client.annotation.impl;

import com.hs.cfg.center.sdk.AppCfgCenter;
import com.hs.cfg.client.annotation.CfgCenterComponent;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;

/**
 * 更新组件
 */
@Component
public class CfgCenterUpdater {

  private static Logger logger = LoggerFactory.getLogger(CfgCenterUpdater.class);

  /**
   * Timer times are in milliseconds: the first run comes after 10, then one run is started every
   * 2000 (INTERVAL).
   */
  private static final Integer INIT_DELAY = 10;

  private static final Integer INTERVAL = 2000;

  @Autowired
  private ApplicationContext applicationContext;

  @PostConstruct
  private void init() {
    Timer timer = new Timer();
    timer.scheduleAtFixedRate(new TimerTask() {
      @Override
      public void run() {
        Map<String, Object> beans = applicationContext
            .getBeansWithAnnotation(CfgCenterComponent.class);
        // The list is reread on every run, so the entries the manager holds at that moment are the
        // ones applied.
        List<CfgCenterUpdComponent> configs = CfgCenterComponentMgr.getInstance().getConfigs();
        for (CfgCenterUpdComponent config : configs) {
          for (Map.Entry<String, Object> entry : beans.entrySet()) {
            // Match is on the bean instance's exact runtime class name against the entry's stored
            // class name.
            if (!config.getClazz().equals(entry.getValue().getClass().getName())) {
              continue;
            }
            config.getField().setAccessible(true);
            // Maps primitive field types to their wrappers, so an int field is checked as Integer
            // here.
            Class<?> type = ClassUtils.resolvePrimitiveIfNecessary(config.getField().getType());
            try {
              if (String.class.getName().equals(config.getField().getType().getName())) {
                config.getField().set(entry.getValue(),
                    AppCfgCenter.getKey(config.getPropName(), config.getDefaultValue().toString()));
                break;
              } else if (Double.class.getName().equals(type.getName())) {
                config.getField().set(entry.getValue(),
                    AppCfgCenter.getKey(config.getPropName(),
                        Double.parseDouble(config.getDefaultValue().toString())));
                break;
              } else if (Integer.class.getName().equals(type.getName())) {
                config.getField().set(entry.getValue(),
                    AppCfgCenter.getKey(config.getPropName(),
                        Integer.parseInt(config.getDefaultValue().toString())));
                break;
              } else if (Long.class.getName().equals(type.getName())) {
                config.getField().set(entry.getValue(),
                    AppCfgCenter.getKey(config.getPropName(),
                        Long.parseLong(config.getDefaultValue().toString())));
              }
              // Stops after the first bean of the matching class, whether or not a branch set the
              // field; other field types stay unchanged.
              break;
            } catch (Exception e) {
              // A failed parse or set logs only the message and moves on to the next entry.
              logger.error("设置属性失败，{}", e.getMessage());
              break;
            }
          }
        }
      }
    }, INIT_DELAY, INTERVAL);
  }

}
