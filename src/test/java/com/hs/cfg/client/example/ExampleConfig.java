/*
 * Example class whose four fields are bound to config-center keys through value annotations. main
 * starts a Spring context on it and prints the bean's fields every two seconds, so values changed
 * in the center show up in the output.
 */
package com.hs.cfg.client.example;

import com.hs.cfg.client.annotation.CfgCenterComponent;
import com.hs.cfg.client.annotation.CfgCenterDoubleValue;
import com.hs.cfg.client.annotation.CfgCenterIntegerValue;
import com.hs.cfg.client.annotation.CfgCenterLongValue;
import com.hs.cfg.client.annotation.CfgCenterStringValue;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * 示例配置类：启动后每2秒打印一次配置中心的值
 */
@CfgCenterComponent(service = "example", desc = "示例")
public class ExampleConfig {

  @CfgCenterStringValue(propName = "example.name", defaultValue = "cfg-client", desc = "名称")
  String name;

  @CfgCenterIntegerValue(propName = "example.port", defaultValue = 8080, desc = "端口")
  Integer port;

  /**
   * A primitive long starts at 0, and the test treats 0 as not yet set.
   */
  @CfgCenterLongValue(propName = "example.timeout", defaultValue = 3000L, desc = "超时")
  long timeout;

  @CfgCenterDoubleValue(propName = "example.ratio", defaultValue = 0.5, desc = "比例")
  Double ratio;

  public static void main(String[] args) throws InterruptedException {
    // The fields are read straight from this bean, which is why they are package-private.
    ExampleConfig config = new AnnotationConfigApplicationContext(ExampleConfig.class)
        .getBean(ExampleConfig.class);
    // The loop never ends; stop the process to exit.
    while (true) {
      Thread.sleep(2000);
      System.out.println("name=" + config.name + " port=" + config.port
          + " timeout=" + config.timeout + " ratio=" + config.ratio);
    }
  }

}
