package com.hs.cfg.client.annotation;

import com.hs.cfg.client.annotation.impl.CfgCenterComponentImpl;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;
import org.springframework.stereotype.Component;

/**
 * 配置文件类注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Component
@Import(CfgCenterComponentImpl.class)
public @interface CfgCenterComponent {

  /**
   * 服务名称
   */
  String service();

  /**
   * 描述
   */
  String desc();

}
