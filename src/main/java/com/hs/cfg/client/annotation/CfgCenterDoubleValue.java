package com.hs.cfg.client.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 配置类数值值注解
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface CfgCenterDoubleValue {

  /**
   * 属性名称
   */
  String propName();

  /**
   * 默认值
   */
  double defaultValue();

  /**
   * 描述
   */
  String desc();

}
