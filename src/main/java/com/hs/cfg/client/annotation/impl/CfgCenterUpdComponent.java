/*
 * Holds one annotated field as an immutable entry: its declaring class name, the reflective Field,
 * the property key, and the annotation's default value. CfgCenterComponentImpl builds these
 * entries and stores them in the shared list.
 */
package com.hs.cfg.client.annotation.impl;

import java.lang.reflect.Field;

/**
 * 待更新的配置属性
 */
public class CfgCenterUpdComponent {

  private final String clazz;

  private final Field field;

  private final String propName;

  /**
   * The value's runtime type comes from the annotation attribute, such as a boxed number.
   */
  private final Object defaultValue;

  public CfgCenterUpdComponent(String clazz, Field field, String propName, Object defaultValue) {
    this.clazz = clazz;
    this.field = field;
    this.propName = propName;
    this.defaultValue = defaultValue;
  }

  public String getClazz() {
    return clazz;
  }

  public Field getField() {
    return field;
  }

  public String getPropName() {
    return propName;
  }

  public Object getDefaultValue() {
    return defaultValue;
  }

}
